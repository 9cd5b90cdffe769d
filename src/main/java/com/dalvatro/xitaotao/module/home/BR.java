/*
 * Declares the binding-variable ids for this module; _all, with value 0, is its only field.
 */
package com.dalvatro.xitaotao.module.home;

public class BR {
  public static final int _all = 0;
}
