/*
 * Starts a game with Play Games sign-in set to fail, then signs in and asks the cloud save API for
 * its save list before and after. The API comes from the running game through reflection. Because
 * it listens to the player connection, a request made while signed out fails and one made after
 * sign-in succeeds. The outcome recorded through the listener checks that order.
 */
package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.PlayGames;
import com.solnevan.c2.save.cloud.api.CloudSaveApi;
import com.solnevan.c2.save.cloud.api.CloudSaveApiGetMetadataListListener;
import com.solnevan.c2.save.cloud.CloudSaveMetadata;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * AndroidPlayerConnection signs in through Play Games and tells its listener, the cloud save API,
 * which can then reach the snapshot store; a failed sign-in leaves the player signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerConnectionTest {

    @After
    public void signInByDefault() {
        // Puts the sign-in outcome back to success after each test, so later tests begin signed
        // in.
        PlayGames.setSignInOutcome(true, null);
    }

    @Test
    public void signInAfterAFailedCheckConnectsTheCloudSaveApi() {
        PlayGames.setSignInOutcome(false, new ApiException(new Status(4, "sign in required")));
        GameHarness game = GameHarness.start(true);
        State state = game.state();
        List<String> answers = new ArrayList<>();
        CloudSaveApiGetMetadataListListener listener = new CloudSaveApiGetMetadataListListener() {
            @Override
            public void onGetSaveMetadataListResponse(List<CloudSaveMetadata> list) {
                answers.add("list of " + list.size());
            }

            @Override
            public void onGetSaveMetadataListFail(String errorText) {
                answers.add("fail");
            }
        };
        // The launcher hands the game its cloud save API, which listens to the player connection.
        CloudSaveApi cloudSaveApi = cloudSaveApi();
        // The connection is initialized even though the sign-in failed, and it stays signed out.
        assertTrue(state.playerConnection.isInitialized());
        assertFalse(state.playerConnection.isSignedIn());
        cloudSaveApi.getSaveMetadataList(listener);

        PlayGames.setSignInOutcome(true, null);
        state.playerConnection.signIn();
        // Plays two frames after the tap and after the request so their results can arrive before
        // the checks.
        game.frames(2);
        assertTrue(state.playerConnection.isSignedIn());
        cloudSaveApi.getSaveMetadataList(listener);
        game.frames(2);

        // The first request fails while signed out; the second returns an empty list from the
        // snapshot store.
        assertEquals(List.of("fail", "list of 0"), answers);
    }

    private static CloudSaveApi cloudSaveApi() {
        try {
            // Reads the private `cloudSaveApi` field of the running `Game`; any reflection failure
            // is rethrown unchecked.
            Field field = Game.class.getDeclaredField("cloudSaveApi");
            field.setAccessible(true);
            return (CloudSaveApi) field.get(Gdx.app.getApplicationListener());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
