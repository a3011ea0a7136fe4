package com.yanzhenjie.permission.a;

import android.content.Context;
import android.content.Intent;

public class a_2 implements b_2 {

    private Context a;

    public a_2(Context context) {
        this.a = context;
    }

    @Override
    public void a(Intent intent) {
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK on the intent.
        a.startActivity(intent);
    }

    @Override
    public Context c() {
        return a;
    }
}
