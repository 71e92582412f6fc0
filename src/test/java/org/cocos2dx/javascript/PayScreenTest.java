/*
 * Launches the GooglePayMainManager activity straight from an intent carrying payId, type and
 * Price. With the billing stub left unpaid, the screen answers the script with PayCall(false) and
 * finishes itself. Setup throws NullPointerException when Price is absent and
 * NumberFormatException when it is not numeric, as with "1.99$".
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PayScreenTest extends GameTest {
    private Intent payIntent(String price) {
        return new Intent(activity, GooglePayMainManager.class)
                .putExtra("payId", "coin_100").putExtra("type", "1").putExtra("Price", price);
    }

    @Test
    public void payScreenAnswersAndFinishes() throws Exception {
        GooglePayMainManager screen = Robolectric.buildActivity(GooglePayMainManager.class, payIntent("199")).setup().get();
        assertEquals("window[\"PlatformApp\"].PayCall(false)", awaitScript("PayCall"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void payScreenFailsWithoutANumericPrice() {
        assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(GooglePayMainManager.class, payIntent(null)).setup());
        assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(GooglePayMainManager.class, payIntent("1.99$")).setup());
    }
}
