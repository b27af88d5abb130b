/*
 * Holds the Context that the JavaScript bridge subclasses use to start screens or cast to an
 * Activity.
 */
package com.telvavan.ugou.js;

import android.content.Context;

public abstract class BaseInterface {
    public Context context;

    public BaseInterface(Context context){
        this.context = context;
    }
}
