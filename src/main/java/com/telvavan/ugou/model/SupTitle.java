/*
 * Holds a supplier's name and cover picture, set only through its two-argument constructor.
 */
package com.telvavan.ugou.model;

public class SupTitle {
    public String supName;
    public String coverpic;

    public SupTitle(String supName, String coverpic) {
        this.supName = supName;
        this.coverpic = coverpic;
    }
}
