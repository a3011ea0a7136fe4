package com.yanzhenjie.permission.a;

import android.content.Context;
import android.content.Intent;

/**
 * Pairs an Intent launcher with the Context it launches from.
 */
public  interface b_2 {


    /**
     * Use this method to start you want jump.
     */
    void a(Intent intent);

    /**
     * Use this method to get the context.
     */
    Context c();

}
