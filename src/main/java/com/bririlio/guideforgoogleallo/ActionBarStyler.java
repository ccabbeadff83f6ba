/*
 * Builds a solid-colour action bar background from a colour resource that is looked up by name at
 * run time.
 */
package com.bririlio.guideforgoogleallo;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Gives the look of a named action bar style: its background, the colour resource named
 * "actionbar_" followed by the style's name.
 */
public class ActionBarStyler {

    @SuppressWarnings("deprecation")
    public Drawable getStyle(Context context, String name) {
        // The name "classic" finds R.color.actionbar_classic. An unknown name gives id 0, and
        // getColor then throws Resources.NotFoundException.
        int colorId = context.getResources().getIdentifier("actionbar_" + name, "color", context.getPackageName());
        return new ColorDrawable(context.getResources().getColor(colorId));
    }
}
