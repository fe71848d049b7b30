package com.weldavia.tkworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.weldavia.tkworld.view.clip.VideoCutActivity;
import com.weldavia.tkworld.view.clip.VideoInvertActivity;
import com.weldavia.tkworld.view.clip.VideoMirrorActivity;
import com.weldavia.tkworld.view.clip.VideoRotateActivity;
import com.weldavia.tkworld.view.clip.VideoShiftingActivity;
import com.weldavia.tkworld.view.clip.VideoWaterActivity;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.ffmpeg.global.avutil;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

import javax.imageio.ImageIO;

/**
 * A 3 s clip, 160x120 at 10 fps with a tone: blue (40,90,200), with a white 20x20 square in the lower half
 * that moves 4 px to the right each frame (x = 10 + 4i, y = 80..99).
 */
public class VideoEditTest extends AppTestBase {
    private static final int W = 160, H = 120, FRAMES = 30;
    private File clip;

    @Before
    public void makeClip() throws Exception {
        clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(clip, W, H, 1)) {
            recorder.setFormat("mp4");
            recorder.setVideoCodecName("libopenh264");
            recorder.setVideoCodec(avcodec.AV_CODEC_ID_H264);
            recorder.setPixelFormat(avutil.AV_PIX_FMT_YUV420P);
            recorder.setFrameRate(10);
            recorder.setVideoBitrate(800000);
            recorder.setAudioCodec(avcodec.AV_CODEC_ID_AAC);
            recorder.setSampleRate(44100);
            recorder.start();
            for (int i = 0; i < FRAMES; i++) {
                Frame frame = new Frame(W, H, Frame.DEPTH_UBYTE, 3);
                ByteBuffer pixels = (ByteBuffer) frame.image[0];
                for (int y = 0; y < H; y++) {
                    for (int x = 0; x < W; x++) {
                        boolean square = y >= 80 && y < 100 && x >= 10 + 4 * i && x < 30 + 4 * i;
                        int at = y * frame.imageStride + 3 * x;
                        pixels.put(at, (byte) (square ? 255 : 200)).put(at + 1, (byte) (square ? 255 : 90)).put(at + 2, (byte) (square ? 255 : 40));
                    }
                }
                recorder.record(frame, avutil.AV_PIX_FMT_BGR24);
                short[] tone = new short[4410];
                for (int s = 0; s < tone.length; s++) {
                    tone[s] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (i * 4410 + s) / 44100.0));
                }
                recorder.recordSamples(44100, 1, ShortBuffer.wrap(tone));
            }
            recorder.stop();
        }
    }

    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent().setData(Uri.fromFile(clip))).setup().get();
    }

    /** Saves and returns the grabber of the new video, which the toast names. */
    private static FFmpegFrameGrabber save(Activity screen) throws Exception {
        screen.findViewById(R.id.btn_save_video).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("视频"));
        String toast = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(toast, toast.startsWith("视频已保存到："));
        FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(toast.substring("视频已保存到：".length()));
        grabber.start();
        return grabber;
    }

    private static int[] rgb(Frame frame, int x, int y) {
        ByteBuffer pixels = (ByteBuffer) frame.image[0];
        int at = y * frame.imageStride + 3 * x;
        return new int[] {pixels.get(at + 2) & 0xff, pixels.get(at + 1) & 0xff, pixels.get(at) & 0xff};
    }

    private static boolean white(Frame frame, int x, int y) {
        int[] c = rgb(frame, x, y);
        return c[0] > 180 && c[1] > 180 && c[2] > 180;
    }

    /** The leftmost white x on row y, or -1. */
    private static int squareX(Frame frame, int y) {
        for (int x = 0; x < frame.imageWidth; x++) {
            if (white(frame, x, y)) {
                return x;
            }
        }
        return -1;
    }

    private static Frame first(FFmpegFrameGrabber grabber) throws Exception {
        try (FFmpegFrameGrabber g = grabber) {
            return g.grabImage().clone();
        }
    }

    private static void assertNear(int expected, int actual, int within) {
        assertTrue("expected " + expected + " but was " + actual, Math.abs(expected - actual) <= within);
    }

    private static int savedFiles(Activity screen) {
        String[] files = screen.getExternalFilesDir(Environment.DIRECTORY_MOVIES).list();
        return files == null ? 0 : files.length;
    }

    @Test
    public void watermarkNeedsAnImageAndLaysItOverTheTopLeft() throws Exception {
        VideoWaterActivity screen = open(VideoWaterActivity.class);
        screen.findViewById(R.id.btn_save_video).performClick();
        assertEquals("请先选择水印图片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedFiles(screen));

        File mark = new File(screen.getCacheDir(), "O'Neil mark.png");
        BufferedImage red = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                red.setRGB(x, y, 0xff0000);
            }
        }
        ImageIO.write(red, "png", mark);
        screen.findViewById(R.id.btn_select_water).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mark)));
        Frame frame = first(save(screen));
        int[] at = rgb(frame, 40, 40);
        assertTrue(at[0] > 180 && at[1] < 80 && at[2] < 80);
        // outside the mark the picture keeps its colours
        int[] outside = rgb(frame, 120, 40);
        assertNear(40, outside[0], 6);
        assertNear(90, outside[1], 6);
        assertNear(200, outside[2], 6);
    }

    @Test
    public void reverseStartsWithTheLastPictureAndKeepsTheSound() throws Exception {
        try (FFmpegFrameGrabber reversed = save(open(VideoInvertActivity.class))) {
            assertEquals(1, reversed.getAudioChannels());
            assertNear(10 + 4 * (FRAMES - 1), squareX(reversed.grabImage(), 90), 3);
        }
    }

    @Test
    public void mirrorFlipsLeftToRightOrTopToBottom() throws Exception {
        VideoMirrorActivity screen = open(VideoMirrorActivity.class);
        assertNear(W - 30, squareX(first(save(screen)), 90), 3);
        screen.findViewById(R.id.btn_v_mirror).performClick();
        Frame flipped = first(save(screen));
        assertTrue(white(flipped, 20, H - 1 - 90));
        assertTrue(!white(flipped, 20, 90));
    }

    @Test
    public void rotateTurnsClockwise() throws Exception {
        VideoRotateActivity screen = open(VideoRotateActivity.class);
        Frame quarter = first(save(screen));
        assertEquals(H, quarter.imageWidth);
        assertEquals(W, quarter.imageHeight);
        // clockwise: the square's rows 80..99 become columns 20..39 from the left
        assertTrue(white(quarter, H - 1 - 90, 20));
        screen.findViewById(R.id.btn_rotate_180).performClick();
        Frame half = first(save(screen));
        assertEquals(W, half.imageWidth);
        assertTrue(white(half, W - 1 - 20, H - 1 - 90));
    }

    @Test
    public void shiftMovesThePictureAndFillsTheGap() throws Exception {
        Frame shifted = first(save(open(VideoShiftingActivity.class)));
        // the square moved 20 px right and down: row 90 is now row 110
        assertNear(10 + 20, squareX(shifted, 110), 3);
        int[] gap = rgb(shifted, 5, 5);
        assertTrue(gap[0] < 40 && gap[1] < 40 && gap[2] < 40);
    }

    @Test
    public void cutDropsTheFirstSecondsButNotTheWholeClip() throws Exception {
        VideoCutActivity screen = open(VideoCutActivity.class);
        try (FFmpegFrameGrabber cut = save(screen)) {
            assertNear(2000, (int) (cut.getLengthInTime() / 1000), 300);
        }
        ShadowToast.reset();
        int saved = savedFiles(screen);
        screen.findViewById(R.id.btn_cut_3).performClick();
        screen.findViewById(R.id.btn_save_video).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("视频保存失败"));
        assertEquals(saved, savedFiles(screen));
    }
}
