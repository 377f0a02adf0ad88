/*
 * Shows the app's fragment pages in R.id.main_pages one at a time; onCreate stores the activity in
 * the static instance, sets the layout and opens page 0.
 */
package com.selveno.kxcc;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.selveno.kxcc.fragments.CollectFragment;

public class MainActivity extends Activity {

    public static MainActivity instance;

    /**
     * The app's pages, by index; page 0 is the collect screen.
     */
    private final Fragment[] pages = {new CollectFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        selectPage(0);
    }

    /**
     * 显示第index页，隐藏其余页
     */
    public void selectPage(int index) {
        // Adding only when not yet added keeps one instance per page; commitNow applies the change
        // before returning, and an index outside the array throws before any change.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            if (page != pages[index]) {
                transaction.hide(page);
            }
        }
        if (!pages[index].isAdded()) {
            transaction.add(R.id.main_pages, pages[index]);
        }
        transaction.show(pages[index]).commitNow();
    }
}
