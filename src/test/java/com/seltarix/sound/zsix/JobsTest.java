/*
 * Robolectric tests that drive the app from MainActivity the way a user would. setUp collects
 * every MediaPlayer's shadow in players, click and idle run the main looper after each tap, and
 * screens opened with startActivity are built by hand from the recorded intent. Conversions run
 * FFmpeg for real, so waitFor polls until the result appears, and waitForPlaying checks the single
 * converted mp3 and the player that plays it.
 */
package com.seltarix.sound.zsix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltarix.sound.zsix.activity.LocalAudioActivity;
import com.seltarix.sound.zsix.activity.ShowActivity;
import com.seltarix.sound.zsix.activity.SimplePlayer;
import com.seltarix.sound.zsix.activity.SoundRecordActivity;
import com.seltarix.sound.zsix.activity.TextToSpeechActivity;
import com.iflytek.cloud.InitListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Each job from the launcher, as a person does it. FFmpeg really runs; Robolectric's MediaPlayer
 * stands in for the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Kept in creation order, so the last entry is always the newest player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private MainActivity main;

    @Before
    public void setUp() {
        // Every source reports a length of 1000 ms and no preparation delay, so prepareAsync
        // finishes on the next looper run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // setup() takes the activity through create, start and resume; idle then applies the
        // fragment transactions committed in init.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void openTheAppShowsHomeThenMusicTab() {
        List<String> home = StartApp.texts(main.getWindow().getDecorView());
        assertTrue(home.containsAll(Arrays.asList("首页", "精选语录", "原声大碟", "只因鸡美", "Music", "经典语录")));
        // Eight clip cells must be laid out in the home list.
        assertEquals(8, list(fragment(0)).getChildCount());
        click(main.findViewById(R.id.tab_audio));
        List<String> music = StartApp.texts(main.getWindow().getDecorView());
        assertTrue(music.containsAll(Arrays.asList("音乐", "蓝底黄方块", "绿底黑方块", "橙底蓝方块")));
        // After the switch, the texts read must lack this video title and the home tab's category
        // text.
        assertFalse(music.contains("红底白方块"));
        assertFalse(music.contains("精选语录"));
    }

    @Test
    public void clipOnHomeIsConvertedWithTheChosenVoiceAndPlays() throws Exception {
        // The first conversion uses the default voice at index 0.
        File first = convertFirstClip();
        byte[] original = Files.readAllBytes(first.toPath());
        click(fragment(0).getView().findViewById(R.id.qtv_change));
        // Position 2 is the third entry of getVoiceType, whose label then shows on the button.
        chooseInDialog(2);
        assertTrue(StartApp.texts(fragment(0).getView()).contains("选择声音：大叔"));
        File second = convertFirstClip();
        // Finishing the second conversion must delete the first output, and the filtered bytes
        // must differ from the plain re-encode.
        assertFalse(first.exists());
        assertNotEquals(first, second);
        assertFalse(Arrays.equals(original, Files.readAllBytes(second.toPath())));
    }

    @Test
    public void unreadableClipShowsTheErrorTip() throws Exception {
        // A folder where the clip's copy goes keeps the copy from being made.
        assertTrue(new File(App.getContext().getCachePath(), "你好.mp3/x").mkdirs());
        clickItem(list(fragment(0)), 0);
        // The tip is awaited with waitFor because it may appear only after further looper runs.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("音频有误或已被处理过！"));
        // No player was created, so nothing played.
        assertTrue(players.isEmpty());
    }

    @Test
    public void categoryOpensShowActivityWhoseFirstChangeTapOpensTheDialog() {
        clickItem(fragment(0).getView().findViewById(R.id.tabList), 1);
        // Robolectric only records the started intent, so the screen is built from that intent to
        // carry on.
        Activity show = Robolectric.buildActivity(ShowActivity.class, nextStarted(main, ShowActivity.class)).setup().get();
        idle();
        List<String> texts = StartApp.texts(show.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("原声大碟", "欢迎光临", "生日快乐")));
        click(show.findViewById(R.id.qtv_change));
        chooseInDialog(3);
        assertTrue(StartApp.texts(show.getWindow().getDecorView()).contains("选择声音：萝莉"));
        // Only the voice was chosen, so no conversion ran and no player exists.
        assertTrue(players.isEmpty());
    }

    @Test
    public void videoOnMusicTabPlaysInSimplePlayerUntilBackLeavesFullScreenThenTheScreen() {
        click(main.findViewById(R.id.tab_audio));
        clickItem(list(fragment(1)), 0);
        Intent intent = nextStarted(main, SimplePlayer.class);
        ActivityController<SimplePlayer> player = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        idle();
        assertTrue(StartApp.texts(player.get().getWindow().getDecorView()).contains("蓝底黄方块"));
        // The first video on the music tab must play from the raw resource video_2.
        Uri uri = Uri.parse("android.resource://com.seltarix.sound.zsix/raw/video_2");
        assertEquals(DataSource.toDataSource(player.get(), uri, null), players.get(0).getDataSource());
        assertEquals(State.STARTED, players.get(0).getState());
        // A tap on the controller enters full screen; back leaves it first, then the screen.
        ((ViewGroup) player.get().findViewById(R.id.video_player)).getChildAt(0).performClick();
        player.get().onBackPressed();
        // The first back press must leave the screen open.
        assertFalse(player.get().isFinishing());
        player.get().onBackPressed();
        assertTrue(player.get().isFinishing());
        player.pause().stop();
        // Pausing and stopping the screen must release the player.
        assertEquals(State.END, players.get(0).getState());
    }

    @Test
    public void typedTextsAreSpokenInOrderAndEmptyTextShowsTheTip() throws Exception {
        click(main.findViewById(R.id.tab_tts));
        ActivityController<TextToSpeechActivity> screen = Robolectric.buildActivity(TextToSpeechActivity.class, nextStarted(main, TextToSpeechActivity.class)).setup();
        Activity tts = screen.get();
        EditText text = tts.findViewById(R.id.et_text);
        // The empty third text must not be spoken; it must show the prompt tip instead.
        for (String typed : new String[]{"你好", "再见", ""}) {
            text.setText(typed);
            tts.findViewById(R.id.start).performClick();
            idle();
        }
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals(Arrays.asList("你好", "再见"), shadowOf(speech).getSpokenTextList());
        assertTrue(StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入文字内容"));
        // The synthesizer reports a failed init through the listener the screen gave it.
        Field listener = TextToSpeechActivity.class.getDeclaredField("mTtsInitListener");
        listener.setAccessible(true);
        ((InitListener) listener.get(tts)).onInit(10111);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("初始化失败,错误码：10111"));
        screen.pause().stop().destroy();
        // Destroying the screen must shut the speech engine down.
        assertTrue(shadowOf(speech).isShutdown());
    }

    @Test
    public void recordingIsConvertedAndPlays() throws Exception {
        // Granted up front so that onAction records instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity record = fromMusicTab(R.id.ly1, SoundRecordActivity.class);
        click(record.findViewById(R.id.action));
        // The recorder writes nothing here: a clip put where it writes stands in for the microphone.
        copyClip(new File(App.getContext().getCachePath(), "record.m4a"));
        // The second tap stops recording, and the copied clip is what gets converted.
        click(record.findViewById(R.id.action));
        waitForPlaying();
    }

    @Test
    public void pickedAudioIsConvertedAndPlaysAndCancelledPickConvertsNothing() throws Exception {
        Activity local = fromMusicTab(R.id.ly2, LocalAudioActivity.class);
        click(local.findViewById(R.id.action));
        Intent pick = shadowOf(local).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());
        // A cancelled result must convert nothing.
        shadowOf(local).receiveResult(pick, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(players.isEmpty());
        Uri uri = Uri.parse("content://test/clip");
        // The picked URI resolves to the stream of a bundled clip.
        shadowOf(local.getContentResolver()).registerInputStream(uri, main.getAssets().open("jingdian/你好.mp3"));
        shadowOf(local).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitForPlaying();
    }

    private Activity fromMusicTab(int button, Class<? extends Activity> screen) {
        click(main.findViewById(R.id.tab_audio));
        // On the music tab, ly1 opens the recording screen and ly2 the local-audio screen.
        click(fragment(1).getView().findViewById(button));
        Activity activity = Robolectric.buildActivity(screen, nextStarted(main, screen)).setup().get();
        idle();
        return activity;
    }

    private File convertFirstClip() {
        clickItem(list(fragment(0)), 0);
        return waitForPlaying();
    }

    /**
     * Waits for a new player to play, and returns the converted file it plays: the only one in the
     * cache whose name FileUtils made.
     */
    private File waitForPlaying() {
        int before = players.size();
        // The newest player must exist and have reached STARTED, which needs its onPrepared to run
        // during idle.
        waitFor(() -> players.size() > before && players.get(players.size() - 1).getState() == State.STARTED);
        // UUID.toString gives 36 lowercase hex digits and dashes, so this pattern picks only
        // conversion outputs, not record.m4a or local_audio. Exactly one must remain, because each
        // finished conversion deletes the previous output.
        File[] outputs = new File(App.getContext().getCachePath()).listFiles((dir, name) -> name.matches("[0-9a-f-]{36}\\.mp3"));
        assertEquals(1, outputs.length);
        assertTrue(outputs[0].length() > 0);
        assertEquals(DataSource.toDataSource(outputs[0].getPath()), players.get(players.size() - 1).getDataSource());
        return outputs[0];
    }

    private void copyClip(File to) throws Exception {
        Files.copy(main.getAssets().open("jingdian/你好.mp3"), to.toPath());
    }

    private void chooseInDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // InputDialog sets its ListView as the only content view.
        ListView voices = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        voices.performItemClick(null, position, position);
        idle();
        // The sure listener must have dismissed the dialog.
        assertFalse(dialog.isShowing());
    }

    private Fragment fragment(int index) {
        // Index 0 is home and index 1 the music tab, in the order MainActivity.init added them.
        return main.getSupportFragmentManager().getFragments().get(index);
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.list1);
    }

    private static Intent nextStarted(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void clickItem(RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void click(View view) {
        // performClick returns true only when a listener handled the click.
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        // Runs the tasks due on the main looper, such as committed transactions and posted
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        // Thirty seconds is the limit for a conversion to finish.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Idling on each round lets callbacks that were posted to the main looper run while
            // the loop waits.
            idle();
        }
    }
}
