/*
 * Wraps one user_info object. SPConfig turns it into Gson JSON and back, so the field names here
 * are also the stored JSON keys. Renaming a field makes values that were already stored read back
 * as null.
 */
package com.pelronix.kuangjia.bean;

public class UseBean {
    private UserInfoBean user_info;

    public UserInfoBean getUser_info() { return user_info; }

    public static class UserInfoBean {
        private String id, merchant_id, mobile, name, nickname, headimg, balance;
        private String merchant_status1, merchant_status2, merchant_status3, merchant_status4;

        public String getId() { return id; }
        public String getMerchant_id() { return merchant_id; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }
        public String getNickname() { return nickname; }
        /**
         * nickname is the only field with a setter. PersonalDataActivity changes it after a
         * successful edit_nickname and then saves the whole bean again.
         */
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getHeadimg() { return headimg; }
        public String getBalance() { return balance; }
        public String getMerchant_status1() { return merchant_status1; }
        public String getMerchant_status2() { return merchant_status2; }
        public String getMerchant_status3() { return merchant_status3; }
        public String getMerchant_status4() { return merchant_status4; }
    }
}
