package com.pelronix.kuangjia.even;

/** A product parameter was added or edited. */
public class AddProductEvent {
}
