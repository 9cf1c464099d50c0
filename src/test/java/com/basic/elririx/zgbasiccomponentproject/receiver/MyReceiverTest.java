/*
 * Sends push broadcasts to the app and checks three effects. A received push posts a local
 * notification and tells the main screen to refresh. An opened push starts the to-do detail only
 * once a ticket is stored. The player service plays on its own broadcast and drops that receiver
 * when destroyed. Every push carries the same extra payload, describing one purchase approval
 * task.
 */
package com.basic.elririx.zgbasiccomponentproject.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import elririx.com.zgbacklogbusiness.activity.BacklogDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyReceiverTest extends AppTest {

    /**
     * msg is expected as the notification title; proInstId, taskId and procDefName are expected
     * back as the detail screen's procInstId, taskId and title extras.
     */
    private static final String EXTRA = "{\"msg\":\"采购申请待审批\",\"proInstId\":\"P1001\",\"taskId\":\"K1001\","
            + "\"procDefName\":\"采购申请\",\"type\":\"1\",\"isAgent\":\"0\",\"beAgentUser\":\"\"}";

    private static Intent push(String action) {
        return new Intent(action)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.ALERT", "您有一条新的待办")
                .putExtra("cn.jpush.android.EXTRA", EXTRA);
    }

    private static Notification received() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED"));
        idleFor(10);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification; with none posted, get(0) throws and the test fails.
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void receivedPushPostsItsNotificationAndTellsTheMainScreen() {
        Notification notification = received();
        assertEquals("采购申请待审批", shadowOf(notification).getContentTitle().toString());
        assertEquals("您有一条新的待办", shadowOf(notification).getContentText().toString());
        assertNotNull(notification.contentIntent);

        boolean told = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Matches by suffix, so the check holds whatever package prefix the action carries;
            // code 1000 is the same refresh code the main screen tests send.
            told |= sent.getAction().endsWith("receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED")
                    && "1000".equals(sent.getStringExtra("code"));
        }
        assertTrue(told);
    }

    @Test
    public void openedPushOpensTheToDoDetailOnlyWhenSignedIn() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        idleFor(10);
        // No ticket is stored yet, so opening the push must start nothing.
        assertNull(nextStarted());

        SharedPreferencesHelper.put("ticket", "T-1");
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        Intent detail = null;
        // Polls in 10 ms idle steps until a started activity shows up or three minutes of
        // wall-clock time pass.
        for (long end = System.currentTimeMillis() + 180000; detail == null && System.currentTimeMillis() < end; ) {
            idleFor(10);
            detail = nextStarted();
        }
        assertEquals(BacklogDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P1001", detail.getStringExtra("procInstId"));
        assertEquals("K1001", detail.getStringExtra("taskId"));
        assertEquals("采购申请", detail.getStringExtra("title"));
    }

    @Test
    public void playerServicePlaysTheOrderSoundOnItsBroadcast() {
        // Gives every media source a 1000 ms duration so the shadow player can prepare and play;
        // the create listener captures the player the service makes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        final MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        // The service is created and given two start commands before the play broadcast is sent.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class).create().startCommand(0, 1).startCommand(0, 2);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PlayerService.MEDIA_PLAY_ACTION).putExtra("play", 1));
        idleFor(10);
        assertTrue(player[0].isPlaying());

        service.destroy();
        // After destroy, no receiver registered with the application may still listen for the play
        // action.
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(receiver.getIntentFilter().hasAction(PlayerService.MEDIA_PLAY_ACTION));
        }
    }
}
