/*
 * Gives the video edit screens three shared steps: playing the picked video, a single-choice row
 * of option buttons, and saving. save runs edit on a new thread. edit decodes the video of the
 * activity's intent data with FFmpegFrameGrabber, passes picture and sound frames through an
 * FFmpeg filter graph, and encodes the result to an mp4 in the app's external movies folder, with
 * record draining the filter into the recorder. Callers build the filter strings from the option
 * index that options keeps in a one-element array.
 */
package com.weldavia.tkworld.utils;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import com.weldavia.tkworld.R;

import java.io.File;
import java.io.IOException;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.ffmpeg.global.avutil;
import org.bytedeco.javacv.FFmpegFrameFilter;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;

/**
 * The edit screens' shared work: the preview of the picked video, and saving it through FFmpeg
 * filters into a new video under the app's movies folder.
 */
public class VideoEditUtils {

    /** Plays the video of the activity's intent data in its sv_video. */
    public static void preview(Activity activity) {
        VideoView videoView = activity.findViewById(R.id.sv_video);
        videoView.setVideoURI(activity.getIntent().getData());
        videoView.start();
    }

    /**
     * Lets one of the option buttons be chosen; the chosen one shows disabled. The first is chosen
     * at the start. Returns the holder of the chosen index.
     */
    public static int[] options(Activity activity, int... buttonIds) {
        // A one-element array, so the listeners can change it and the caller sees the current
        // choice when it reads chosen[0].
        final int[] chosen = {0};
        for (int i = 0; i < buttonIds.length; i++) {
            final int index = i;
            View button = activity.findViewById(buttonIds[i]);
            // The first button starts disabled, which marks it as chosen.
            button.setEnabled(i != 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosen[0] = index;
                    for (int id : buttonIds) {
                        // For example, with three buttons, tapping the second disables it, enables
                        // the first and third, and sets chosen[0] to 1.
                        activity.findViewById(id).setEnabled(id != v.getId());
                    }
                }
            });
        }
        return chosen;
    }

    /**
     * Edits the activity's video off the main thread; a toast tells where the new video is, or
     * why there is none. A null filter leaves that stream as it is.
     */
    public static void save(Activity activity, String videoFilter, String audioFilter) {
        // Only the path of the data URI is used, and the grabber opens it as a file path.
        String input = activity.getIntent().getData().getPath();
        // The millisecond timestamp in the name makes each save write a new file, named edit_ plus
        // that count plus .mp4.
        File output = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "edit_" + System.currentTimeMillis() + ".mp4");
        Toast.makeText(activity, "正在保存视频…", Toast.LENGTH_SHORT).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    edit(input, output, videoFilter, audioFilter);
                    message = "视频已保存到：" + output.getPath();
                } catch (Exception e) {
                    // A failed edit may leave a partial file, which is removed so only finished
                    // videos remain.
                    output.delete();
                    message = "视频保存失败：" + e.getMessage();
                }
                final String result = message;
                // The result toast is posted back to the UI thread, since this code runs on the
                // worker thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity.getApplicationContext(), result, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }).start();
    }

    /** Writes input through the filters into output (mp4, H.264 and AAC). */
    private static void edit(String input, File output, String videoFilter, String audioFilter) throws Exception {
        // Creates the movies folder if it does not exist yet, so the recorder has a folder to
        // write into.
        output.getParentFile().mkdirs();
        try (FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(input)) {
            grabber.start();
            int channels = grabber.getAudioChannels();
            // "null" and "anull" are FFmpeg's pass-through filters, so a null argument leaves that
            // stream unchanged. A video with no audio channels gets no audio graph at all.
            FFmpegFrameFilter filter = new FFmpegFrameFilter(videoFilter == null ? "null" : videoFilter,
                    channels > 0 ? (audioFilter == null ? "anull" : audioFilter) : null,
                    grabber.getImageWidth(), grabber.getImageHeight(), channels);
            // The filter's input format is taken from the grabber, so the graph reads frames as
            // they were decoded.
            filter.setPixelFormat(grabber.getPixelFormat());
            filter.setFrameRate(grabber.getFrameRate());
            filter.setAspectRatio(grabber.getAspectRatio());
            filter.setSampleFormat(grabber.getSampleFormat());
            filter.setSampleRate(grabber.getSampleRate());
            filter.start();
            int pictures = 0;
            // The output size is taken from the filter, since a graph can change it; for the trim,
            // reverse and flip filters used by the callers, it equals the input size.
            try (FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(output, filter.getImageWidth(), filter.getImageHeight(), channels)) {
                recorder.setFormat("mp4");
                recorder.setVideoCodecName("libopenh264");
                recorder.setVideoCodec(avcodec.AV_CODEC_ID_H264);
                recorder.setPixelFormat(avutil.AV_PIX_FMT_YUV420P);
                recorder.setFrameRate(grabber.getFrameRate());
                // At least 400000 bits per second: a source reporting 0 or 250000 is encoded at
                // 400000, while one at 2000000 keeps its rate.
                recorder.setVideoBitrate(Math.max(grabber.getVideoBitrate(), 400000));
                if (channels > 0) {
                    recorder.setAudioCodec(avcodec.AV_CODEC_ID_AAC);
                    // Audio is set up only when the input has channels, matching a filter built
                    // without an audio graph otherwise.
                    recorder.setSampleRate(grabber.getSampleRate());
                }
                recorder.start();
                Frame frame;
                while ((frame = grabber.grab()) != null) {
                    // Frames with neither a picture nor sound are skipped, so the filter receives
                    // only media.
                    if (frame.image == null && frame.samples == null) {
                        continue;
                    }
                    filter.push(frame);
                    // The filter is drained right after each push, so filtered frames are written
                    // as soon as the graph releases them.
                    pictures += record(filter, recorder);
                }
                // 倒放等滤镜要到输入结束才输出
                filter.push(null);
                // Pushing null ends the input, and this drain writes what the graph held back
                // until then.
                pictures += record(filter, recorder);
                recorder.stop();
            } finally {
                // Runs even when recording fails, after try-with-resources has closed the
                // recorder.
                filter.stop();
                filter.release();
            }
            // A trim longer than the video, for example, yields no picture frames. This throws, so
            // save deletes the file and reports the failure.
            if (pictures == 0) {
                throw new IOException("编辑后的视频没有画面");
            }
        }
    }

    private static int record(FFmpegFrameFilter filter, FFmpegFrameRecorder recorder) throws Exception {
        int pictures = 0;
        Frame frame;
        // Pulls until the filter has nothing ready. Pictures are recorded in the filter's pixel
        // format, and sound frames are recorded as they are.
        while ((frame = filter.pull()) != null) {
            if (frame.image != null) {
                recorder.record(frame, filter.getPixelFormat());
                // Only pictures are counted, so a result with sound alone is treated as a failure.
                pictures++;
            } else if (frame.samples != null) {
                recorder.record(frame);
            }
        }
        return pictures;
    }
}
