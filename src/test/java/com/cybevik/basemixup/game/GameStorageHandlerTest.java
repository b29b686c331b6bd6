/*
 * Exercises GameStorageHandler's saved-game and best-score storage on Robolectric's application
 * context. A game proxy is saved, then checked and read through new handler instances, so the
 * values must come from the preferences and not from the saving object. The raw preference file is
 * scanned to show that neither keys nor values hold the plain text. Finally, removal is checked,
 * and the best-score store is shown to keep only lower scores, separately for each size.
 */
package com.cybevik.basemixup.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cybevik.basemixup.game.cards.Card;
import com.cybevik.basemixup.game.storage.GameStorageProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

/** GameStorageHandler keeps the saved game and best scores, encrypted in SecurePreferences. */
@RunWith(RobolectricTestRunner.class)
public class GameStorageHandlerTest {
    @Test
    public void savesReadsRemovesGameAndKeepsLowerBestScore() {
        Context context = RuntimeEnvironment.getApplication();
        GameStorageHandler storage = new GameStorageHandler(context);
        assertFalse(storage.hasGameSavedState());
        assertNull(storage.readGameState());

        GameStorageProxy proxy = new GameStorageProxy();
        proxy.gridSize = 4;
        proxy.gameStatus = GameStatus.Paused;
        proxy.movesMade = 7;
        // The first card reads back grid location 7, consistent with row × size + column + 1 = 1 ×
        // 4 + 2 + 1.
        proxy.cards = Arrays.asList(new Card(4, 1, 2), new Card(4, 0, 0));
        storage.saveGameState(proxy);
        // Fresh handlers prove the state was persisted, not just held in the saving instance.
        assertTrue(new GameStorageHandler(context).hasGameSavedState());
        GameStorageProxy read = new GameStorageHandler(context).readGameState();
        assertEquals(4, read.gridSize);
        assertEquals(GameStatus.Paused, read.gameStatus);
        assertEquals(7, read.movesMade);
        assertEquals(7, read.cards.get(0).getGridLocation());

        // Reads the SharedPreferences file named "secure_preferences" directly. No key may contain
        // "GameState" and no value may contain the field name "gridSize".
        Map<String, ?> stored = context.getSharedPreferences("secure_preferences", Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> entry : stored.entrySet()) {
            assertFalse(entry.getKey().contains("GameState"));
            assertFalse(String.valueOf(entry.getValue()).contains("gridSize"));
        }

        storage.removeGameState();
        assertFalse(storage.hasGameSavedState());
        assertNull(storage.readGameState());

        // With no score stored the result is Long.MAX_VALUE, so the first real score is always
        // lower and gets kept.
        assertEquals(Long.MAX_VALUE, storage.readBestScore(3));
        storage.saveBestScore(3, 500);
        // 900 after 500 is not saved because only a lower score replaces the stored one; size 4's
        // entry is independent of size 3's.
        storage.saveBestScore(3, 900);
        storage.saveBestScore(4, 100);
        assertEquals(500, storage.readBestScore(3));
        storage.saveBestScore(3, 200);
        assertEquals(200, storage.readBestScore(3));
        assertEquals(100, storage.readBestScore(4));
    }
}
