/*
 * Opens each popup over the launched activity and checks that the window dims to alpha 0.2 (0.5
 * for the update popup) while showing and returns to 1 once closed. Some are closed through a
 * named button, the rest through their content view; the skin popup must also show the first
 * fragment again, and the card popup switch only its side images.
 */
package com.selveno.kxcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selveno.kxcc.utils.pop.BasePopupWindow;
import com.selveno.kxcc.utils.pop.CDKChangePopWindow;
import com.selveno.kxcc.utils.pop.CDKWelcomePopWindow;
import com.selveno.kxcc.utils.pop.DaySignPopWindow;
import com.selveno.kxcc.utils.pop.GetCardPopupWindow;
import com.selveno.kxcc.utils.pop.GetGoldPopWindow;
import com.selveno.kxcc.utils.pop.GetKeyPopupWindow;
import com.selveno.kxcc.utils.pop.NoGoldPopWindow;
import com.selveno.kxcc.utils.pop.ShareOrVideoPopWindow;
import com.selveno.kxcc.utils.pop.SharePopupWindow;
import com.selveno.kxcc.utils.pop.SkinChangePopupWindow;
import com.selveno.kxcc.utils.pop.UpdatePopupWindow;

import org.junit.Test;

/**
 * The popup windows open on their layouts, dim the activity, and close by their own taps.
 */
public class PopupTest extends AppTest {

    @Test
    public void popupsOpenAndClose() throws Exception {
        start();
        for (BasePopupWindow popup : new BasePopupWindow[]{new CDKChangePopWindow(activity),
                new CDKWelcomePopWindow(activity), new DaySignPopWindow(activity), new GetCardPopupWindow(activity),
                new GetGoldPopWindow(activity), new GetKeyPopupWindow(activity), new NoGoldPopWindow(activity),
                new ShareOrVideoPopWindow(activity), new SharePopupWindow(activity)}) {
            // A tap on the content view alone closes these popups.
            openAndClose(popup, popup.contentView);
        }
        NoGoldPopWindow noGold = new NoGoldPopWindow(activity);
        openAndClose(noGold, noGold.toastCircle);
        SharePopupWindow share = new SharePopupWindow(activity);
        openAndClose(share, share.shareCloseButton);

        SkinChangePopupWindow skin = new SkinChangePopupWindow(activity);
        for (View button : new View[]{skin.closeButton, skin.luckyButton}) {
            // Hidden before each run so the check below proves that closing the skin popup, by
            // either button, shows the fragment again.
            activity.getFragmentManager().beginTransaction().hide(activity.getFragmentManager().getFragments().get(0)).commitNow();
            openAndClose(skin, button);
            assertFalse(activity.getFragmentManager().getFragments().get(0).isHidden());
        }

        GetCardPopupWindow card = new GetCardPopupWindow(activity);
        // Only the side images follow; the middle card stays visible.
        card.setCardVisibility(View.INVISIBLE);
        assertEquals(View.INVISIBLE, card.cardLeftImage.getVisibility());
        assertEquals(View.INVISIBLE, card.cardRightImage.getVisibility());
        assertEquals(View.VISIBLE, card.cardImage.getVisibility());
        card.setCardVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, card.cardLeftImage.getVisibility());

        UpdatePopupWindow update = new UpdatePopupWindow(activity);
        // No closer is tapped for the update popup; dismiss is called directly.
        update.showIfNotShowing();
        assertTrue(update.isShowing());
        assertEquals(0.5f, alpha(), 0);
        update.dismiss();
        assertFalse(update.isShowing());
        assertEquals(1f, alpha(), 0);
    }

    private void openAndClose(BasePopupWindow popup, View closer) {
        popup.showIfNotShowing();
        // A second show while showing must neither fail nor change the dim.
        popup.showIfNotShowing();
        assertTrue(popup.isShowing());
        assertEquals(0.2f, alpha(), 0);
        closer.performClick();
        assertFalse(popup.isShowing());
        assertEquals(1f, alpha(), 0);
    }

    private float alpha() {
        // Dimming is set on the activity window's attributes, so that is where it is read.
        return activity.getWindow().getAttributes().alpha;
    }
}
