package com.pelronix.kuangjia.even;

/** Asks the orders tab to show the page for this position. */
public class HomeOrderEvent {
    private final int pos;

    public HomeOrderEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
