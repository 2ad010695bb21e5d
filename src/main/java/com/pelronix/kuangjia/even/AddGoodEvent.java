package com.pelronix.kuangjia.even;

/** A goods item was added or edited. */
public class AddGoodEvent {
}
