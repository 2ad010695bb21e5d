/*
 * Shows bank card names in a list dialog and passes the tapped row back through a callback.
 */
package com.pelronix.kuangjia.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.pelronix.kuangjia.bean.BankCardListBean;

import java.util.List;

public class PickViewUtils {

    /**
     * Lists the names under the title; a tap answers with the index and name picked.
     */
    public static void setOnListSelect(Context context, String title, List<BankCardListBean.ListBean> list,
                                       OnCauseSelectCallBack callBack) {
        // The names keep the list's order, so the index the dialog reports matches both the list
        // position and names[which].
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, (dialog, which) -> callBack.onCauseSelect(which, names[which]))
                .show();
    }

    /**
     * Implementers supply both methods; the dialog calls the two-argument one with the row index
     * and name.
     */
    public interface OnCauseSelectCallBack {
        void onCauseSelect(int index, String name);

        void onCauseSelect(int bankNo, int index, String name);
    }
}
