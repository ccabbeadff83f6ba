/*
 * Static steps that every page takes for its action bar: reading the theme the manifest gives it,
 * painting the bar's background, inflating the shared menu and turning a tap on a shared item into
 * a started page. addCommonItems and handleItem belong together, because the items that the menu
 * resource adds carry the ids that handleItem switches on. A new page therefore needs both an
 * entry in that resource and a case in the switch. No state is kept, so the methods can be called
 * in any order.
 */
package com.bririlio.guideforgoogleallo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/** What every page does with its action bar: its theme, its look and the items that all pages share. */
public final class ActionBarHelper {

    private ActionBarHelper() {
    }

    /** The theme that the manifest gives the activity, else the application's; 0 if it has none. */
    public static int resolveThemeId(Activity activity) {
        try {
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
        } catch (PackageManager.NameNotFoundException e) {
            // Reached when the activity's component is not found in the package, so callers must
            // treat 0 as no theme.
            return 0;
        }
    }

    public static void applyStyle(ActionBar actionBar, Drawable style) {
        actionBar.setBackgroundDrawable(style);
    }

    /** One item for each page, so that a user can move between the pages. */
    public static void addCommonItems(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.common_options_menu, menu);
    }

    /** Starts the page of a common item and returns true; returns false for any other item. */
    public static boolean handleItem(Activity activity, MenuItem item) {
        Class<? extends Activity> page;
        switch (item.getItemId()) {
            case R.id.page308568:
                page = Custompage308568.class;
                break;
            case R.id.page308569:
                page = Custompage308569.class;
                break;
            case R.id.page308570:
                page = Custompage308570.class;
                break;
            case R.id.page308571:
                page = Custompage308571.class;
                break;
            default:
                // False leaves the item to the caller; for example, an item added with id 42
                // starts nothing.
                return false;
        }
        // No flags are set, and the current page is not finished here.
        activity.startActivity(new Intent(activity, page));
        return true;
    }
}
