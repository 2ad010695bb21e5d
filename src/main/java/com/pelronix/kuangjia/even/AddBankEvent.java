package com.pelronix.kuangjia.even;

/** A bank card was added. */
public class AddBankEvent {
}
