package com.evritor.community.home;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evritor.community.supero.ScratchCardActivity;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The project's scratch-card game: the service page draws once and the card shows what the draw gave. */
public class ScratchCardTest extends HomeTestBase {

    /** Opens the home page while the project has this game, and the scratch card the app opens from it. */
    private static ScratchCardActivity card() throws InterruptedException {
        openHome();
        Intent card = nextStarted();
        assertEquals(ScratchCardActivity.class.getName(), card.getComponent().getClassName());
        return start(ScratchCardActivity.class, card);
    }

    @Test
    public void aWinningDrawShowsThePrize() throws Exception {
        Map<String, Object> game = server.insert("game", "id", "g2", "projectId", "p1", "drawCount", 2, "prizes", 1, "productName", "咖啡券");
        try {
            ScratchCardActivity shown = card();
            assertEquals(1, ((Number) game.get("drawCount")).intValue());
            assertEquals("咖啡券", ((TextView) shown.findViewById(R.id.scratch_result)).getText().toString());
            click(shown.findViewById(R.id.iv_finish));
            assertTrue(shown.isFinishing());
        } finally {
            server.table("game").remove(game);
        }
    }

    @Test
    public void aDrawWithoutPrizesShowsTheTipsAndTheLastDrawOpensNoCard() throws Exception {
        Map<String, Object> game = server.insert("game", "id", "g3", "projectId", "p1", "drawCount", 2, "prizes", 0, "productName", "咖啡券");
        try {
            ScratchCardActivity shown = card();
            assertEquals("谢谢参与", ((TextView) shown.findViewById(R.id.scratch_result)).getText().toString());
            // One draw left: the draw leaves none, so no card opens.
            openHome();
            waitUntil(() -> ((Number) game.get("drawCount")).intValue() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            server.table("game").remove(game);
        }
    }
}
