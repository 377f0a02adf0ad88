/*
 * Launches the app against a fresh server with the coins zeroed and expects the balance label to
 * show 0.
 */
package com.selveno.kxcc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The app's start: MainActivity launched from the manifest against the server replacement.
 */
public class StartTest extends AppTest {

    @Test
    public void opensCollectScreen() throws Exception {
        start();
        assertEquals("我的开心币：0", text(R.id.my_wxb));
    }
}
