/*
 * A final AppCompatCheckedTextView for XML inflation; its only constructor passes the attributes
 * on with a default style attribute of 0.
 */
package com.ixvinor.bubblelevel.leveltool.models;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public final class CustomCheckedTextView extends AppCompatCheckedTextView{

    public CustomCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }


}
