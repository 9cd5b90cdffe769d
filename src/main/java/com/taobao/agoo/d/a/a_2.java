/*
 * Declares an abstract type holding one public, mutable string field for subclasses.
 */
package com.taobao.agoo.d.a;

public abstract class a_2 {
    public String a;
}
