package com.pelronix.kuangjia.even;

/** A goods spec was added or edited. */
public class AddGoodsEvent {
}
