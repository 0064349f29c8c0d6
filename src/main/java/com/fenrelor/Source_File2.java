/*
 * Plays a local media file, or the app asset with the same path when no such file exists, by
 * decoding its video track into a surface texture and its audio track into a native playback
 * object. The constructor reads track formats through Renderer.load, then creates the Surface on
 * the SDK looper thread, either directly or by posting MSG_CREATE and waiting up to one second.
 * createSurface then starts the Renderer, whose worker thread repeats seek, advance, audio_render,
 * video_render and waiting while holding the Renderer's monitor. Callers on other threads steer
 * that loop only through set_state, seek and the volatile _position and _seekTo fields. release
 * stops the worker first and then posts MSG_DESTROY, so the surface is torn down on the looper.
 */
package com.fenrelor;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.nio.ByteBuffer;

class Source_File2 implements LiveSdk.COM, Handler.Callback, SurfaceTexture.OnFrameAvailableListener
{
    private final Player    _parent;
    private Renderer  _renderer;
    private Surface   _surface;
    private GL_SurfaceTex _surfaceTex;
    private final boolean _looping;
    
    /**
     * Milliseconds, set once by Renderer.load as the longer of the two track durations.
     */
    private long     _duration = 0;
    /**
     * Written by set_state and read by the worker thread; the value 2 lets advance feed samples
     * and shortens the idle wait to 1 ms, while any other value stops feeding.
     */
    private long     _state = 0;
    /**
     * Playback position in ms; update_pos only moves it forward, so only a seek, which assigns it
     * directly, can move it back.
     */
    private volatile long _position = 0;
    /**
     * Pending seek target in ms, or -1 when none; it is written under this object's lock and taken
     * and cleared by the worker under the same lock.
     */
    private volatile long _seekTo = -1;

    Source_File2(Player player, String url, boolean looping) throws Throwable
    {
        _renderer = new Renderer();
        if(!url.startsWith("file://"))
            throw new Exception("invalid url");
        
        String path = url.substring(7);
        
        // fall back to the app assets when no such file exists
        AssetFileDescriptor asset = null;
        if(!file_exists(path))
        {
            AssetManager am = LiveSdk.instance.get_context().getAssets();
            // openFd throws when no asset has this path, so the constructor fails before any
            // handler or thread exists.
            asset = am.openFd(path);
        }
        
        Looper looper = LiveSdk.instance.get_looper().get();
        _handler = new Handler(looper, this);
        _looping = looping;
        _parent = player;
        try
        {
            _renderer.load(url, asset);
        }
        finally
        {
            // The descriptor is closed whether or not load succeeds, right after the extractor has
            // been given it.
            if(asset != null)
                asset.close();
        }
        
        // The Surface and texture are built on the SDK looper thread; on any other thread the
        // constructor posts MSG_CREATE and blocks.
        if(looper.isCurrentThread())
        {
            createSurface();
        }
        else
        {
            synchronized (this)
            {
                _handler.sendEmptyMessage(MSG_CREATE);
                // wait releases this monitor so handleMessage can enter it and notify; if
                // MSG_CREATE has not run within one second, _surface is still null and release()
                // clears _renderer, so the late message skips createSurface.
                this.wait(1000);
                if(_surface == null)
                    release();
            }
        }
        
        if(_surface == null)
            throw new Exception("busy");
    }
    
    long duration()
    {
        return _duration;
    }
    
    synchronized void seek(long position)
    {
        // Only records the target; the worker applies it at the start of its next loop iteration.
        _seekTo = position;
    }
    
    long position()
    {
        return _position;
    }
    
    void set_state(int state)
    {
        _state = state;
    }
    
    /**
     * Called from both the audio and the video path, so the larger timestamp wins: with position
     * 500 and an audio timestamp of 480, the position stays 500.
     */
    private void update_pos(long position)
    {
        if(_position < position)
            _position = position;
    }
    
    static boolean file_exists(String filename)
    {
        File file = new File(filename);
        // False for directories as well as for missing paths, which sends directories to the asset
        // lookup too.
        return file.isFile();
    }
    
    /**
     * Stops the worker (joining up to one second) before posting MSG_DESTROY, so the decoder is
     * released before the surface it draws into; a second call finds both fields null and does
     * nothing.
     */
    public void release() 
    {
        if( _renderer != null )
        {
            _renderer.release();
            _renderer = null;
        }
        
        if( _handler != null )
        {
            try 
            {
                _handler.sendEmptyMessage(MSG_DESTROY);
            }
            catch (Exception e) 
            {
                e.printStackTrace();
            }
            
            _handler = null;
        }
    }
    
    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        release();
    }
    
    /**
     * Owns the extractor, both decoders and the native audio player; run holds this object's
     * monitor for the whole loop, and waiting sleeps with this.wait so release can wake it with
     * notifyAll.
     */
    class Renderer implements Runnable
    {        
        private Thread _thread;
        MediaExtractor  _extractor;

        int              _video_track = -1;
        MediaFormat      _video_format = null;
        MediaCodec       _video_codec = null;
        long             _video_timestamp;
        /**
         * 0 means no input queued since start, flush or reset; 1 means input queued; 2 means
         * output seen; -1 means a decoder call failed and seek() must recreate the decoder.
         */
        int              _video_codec_state = 0;
        int              _audio_track = -1;
        MediaFormat      _audio_format = null;
        MediaCodec       _audio_codec = null;

        int              _audio_rate;
        int              _audio_channels;
        /**
         * Same 0, 1, 2 scheme as the video state: 0 after start or flush, 1 once input is queued,
         * 2 once output is seen.
         */
        int              _audio_codec_state = 0;
        int              _audio_wait_ms = 0;
        long             _audio_player = 0;
        boolean          _eof = false;
        /**
         * Index of a decoded frame held back until its display time, or -1 when none is held.
         */
        int              _video_output = -1;
        /**
         * Audio/video offset in ms added to frame pacing, kept within -20..20 and moved one step
         * per rendered frame by update_sync.
         */
        int              _video_render_sync = 0;
        /**
         * Clock and pts of the last rendered frame; a clock of 0 means nothing has been rendered
         * yet, so pacing is skipped.
         */
        long             _video_render_clock = 0;
        long             _video_render_timestamp = 0;
        int              _video_wait_ms = 0;
        /**
         * Counts decoder failures; the third one ends playback.
         */
        int              _video_errors = 0;
        
        int width, height;
                
        /**
         * Shared by both dequeue paths; each caller reads it right after its own dequeue, before
         * the next one overwrites it.
         */
        final MediaCodec.BufferInfo _buffer_info = new MediaCodec.BufferInfo();
        private volatile boolean _running = false;

        /**
         * When a file holds several tracks of a kind, the last one found is used; durations come
         * in microseconds, so video 10,000,000 and audio 10,020,000 give _duration 10020.
         */
        void load(String url, AssetFileDescriptor asset) throws Throwable
        {
            _extractor = new MediaExtractor();
            if(asset != null)
                _extractor.setDataSource(asset);
            else
                _extractor.setDataSource(url);
            
            long duration1 = 0, duration2 = 0;
            int cnt = _extractor.getTrackCount();
            for (int i = 0; i < cnt; i++) 
            {
                MediaFormat format = _extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) 
                {
                    _video_track = i;
                    _video_format = format;
                    width = _video_format.getInteger(MediaFormat.KEY_WIDTH);
                    height = _video_format.getInteger(MediaFormat.KEY_HEIGHT);
                    duration1 = _video_format.getLong(MediaFormat.KEY_DURATION);
                } 
                else if (mime.startsWith("audio/")) 
                {
                    _audio_track = i;
                    _audio_format = format;
                    duration2 = _audio_format.getLong(MediaFormat.KEY_DURATION);
                } 
            }
            
            _duration = Math.max(duration1, duration2) / 1000;
        }
        
        /**
         * Clearing _running under the monitor and calling notifyAll wakes a worker sleeping in
         * waiting(); because the worker holds the monitor, this blocks until the worker is inside
         * wait, then the join waits up to one second before teardown frees the codecs.
         */
        void release()
        {
            if(_running)
            {
                synchronized(this)
                {
                    _running = false;
                    this.notifyAll();
                }
                
                try 
                {
                    _thread.join(1000);
                } 
                catch (InterruptedException e) 
                {
                    e.printStackTrace();
                }
                
                _thread = null;
            }
            
            teardown();
        }
        
        /**
         * Also called from the worker itself after repeated decoder failures; each resource is
         * released once and its field nulled, so a repeat call does nothing.
         */
        void teardown()
        {
            if( _extractor != null )
            {
                _extractor.release();
                _extractor = null;
            }
            
            if( _audio_codec != null )
            {
                _audio_codec.release();
                _audio_codec = null;
            }
            
            if( _video_codec != null )
            {
                _video_codec.release();
                _video_codec = null;
            }

            if( _audio_player != 0 )
            {
                LiveSdk.native_release(_audio_player);
                _audio_player = 0;
            }
        }
        
        /**
         * Each decoder is set up on its own, so an audio failure still leaves video playing and
         * vice versa; the video decoder renders into _surface, which createSurface assigns before
         * calling this.
         */
        void start()
        {
            if( !_running )
            {
                if(_audio_format != null)
                {
                    try 
                    {
                        String mime = _audio_format.getString(MediaFormat.KEY_MIME);
                        _audio_codec = MediaCodec.createDecoderByType(mime);
                        _audio_codec.configure(_audio_format, null, null, 0);
                        _audio_codec.start();
                        // A track is selected only after its decoder has started, so the extractor
                        // yields samples only for tracks being decoded.
                        _extractor.selectTrack(_audio_track);
                        _audio_rate = _audio_format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        _audio_channels = _audio_format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        _audio_player = LiveSdk.native_playback_create(0);
                    } 
                    catch (Exception e) 
                    {
                        e.printStackTrace();
                        if(_audio_codec != null)
                            _audio_codec.release();
                        _audio_codec = null;
                    }
                }

                if(_video_format != null)
                {
                    try 
                    {
                        String mime = _video_format.getString(MediaFormat.KEY_MIME);
                        _video_codec = MediaCodec.createDecoderByType(mime);
                        _video_codec.configure(_video_format, _surface, null, 0);
                        _video_codec.start();
                        _extractor.selectTrack(_video_track);
                    } 
                    catch (Exception e) 
                    {
                        e.printStackTrace();
                        if(_video_codec != null)
                            _video_codec.release();
                        _video_codec = null;
                    }
                }
                
                // No worker is started when neither decoder came up, and _running stays false.
                if(_audio_codec != null || _video_codec != null)
                {
                    _running = true;
                    _thread = new Thread(this);
                    _thread.start();
                }
            }
        }
        
        /**
         * Sleeps 20 ms by default, or 1 ms while playing, unless both paths ask for at least that
         * long; while playing with audio wanting 100 ms and video 10 ms, the minimum 10 is at
         * least 1, so the worker sleeps 10 ms.
         */
        void waiting()
        {
            int wait = 20;
            if(Source_File2.this._state == 2)
                wait = 1;
            
            int min = Math.min(_audio_wait_ms, _video_wait_ms);
            if(min >= wait)
                wait = min;

            // Checked after release may have cleared the flag, so the worker does not sleep once
            // it should stop.
            if(!_running)
                return;
            
            try 
            {
                this.wait(wait);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
            }   
        }
        
        public void run()
        {
            synchronized (this) 
            {
                while(_running)
                {
                    // seek() returns false at end of stream without looping or after too many
                    // decoder failures, which ends the thread.
                    if(!seek())
                        break;
                    
                    advance();
                    audio_render();
                    video_render();
                    waiting();
                }
            }
        }
        
        /**
         * Recreates the video decoder after a failure; the held output index belonged to the old
         * decoder, so it is dropped, and if recreation fails _video_codec stays null and
         * video_render then reports a 1000 ms wait.
         */
        void reset_codec()
        {
            if( _video_codec != null )
            {
                _video_codec.release();
                _video_codec = null;
                try 
                {
                    String mime = _video_format.getString(MediaFormat.KEY_MIME);
                    _video_codec = MediaCodec.createDecoderByType(mime);
                    _video_codec.configure(_video_format, _surface, null, 0);
                    _video_codec.start();
                } 
                catch (Exception e) 
                {
                    if( _video_codec != null )
                    {
                        _video_codec.release();
                        _video_codec = null;
                    }
                    e.printStackTrace();
                }                
            }
            
            _video_codec_state = 0;
            _video_output = -1;
            
            Log.w("debug", "reset codec");
        }
        
        /**
         * Seeks for three reasons: error recovery (back to the current position so decoding
         * restarts from a sync sample), end of stream when looping (back to 0), and a caller's
         * request.
         */
        boolean seek()
        {
            if(_video_codec_state == -1)
            {
                _video_errors++;
                if(_video_errors > 2)
                {
                    teardown();
                    return false;
                }
                
                reset_codec();                
                _seekTo = _position;
            }
            
            // Ends only when the extractor is exhausted, no decoded frame is still held, and fewer
            // than 10 ms of audio remain queued.
            if(_eof && _video_output == -1 && audio_buffered() < 10)
            {
                if(!Source_File2.this._looping)
                    return false;
                
                _seekTo = 0;
            }
            
            if(_seekTo >= 0)
            {
                long seekTo;
                synchronized (Source_File2.this)
                {
                    seekTo = _seekTo;
                    _seekTo = -1;
                }
                // The extractor moves to the nearest sync sample, so a request for 5000 ms with a
                // key frame at 4960 ms sets the position to 4960, bypassing update_pos's
                // forward-only rule.
                this._extractor.seekTo(seekTo * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                _eof = false;
                Source_File2.this._position = _extractor.getSampleTime() / 1000;
            
                LiveSdk.native_playback_reset(_audio_player);
                // Only a decoder that has been given input is flushed; state 0 has nothing queued.
                if(_video_codec_state > 0)
                {
                    this._video_codec.flush();
                    _video_output = -1;
                    _video_codec_state = 0;
                }

                if(_audio_codec_state > 0)
                {
                    try
                    {
                        this._audio_codec.flush();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // If flushing fails, the audio decoder is dropped and audio_render stops
                        // producing sound.
                        _audio_codec.release();
                        _audio_codec = null;
                    }
                    _audio_codec_state = 0;
                }
            }
            
            return true;
        }
        
        /**
         * The flags word packs the channel count into the top byte and the sample rate into the
         * low 24 bits: 2 channels at 44100 Hz give 0x0200AC44.
         */
        void play_wave(ByteBuffer input , int samples, int sampleRate,
                int channels ,long timestamp, int vol)
        {
            int flags = (channels << 24) | sampleRate;
            LiveSdk.native_playback_write(_audio_player, input, samples,timestamp,flags);
            LiveSdk.native_playback_set_vol(_audio_player, vol);
        }
        
        /**
         * Handles at most one decoded buffer per call and takes the position from the native
         * player's timestamp, meaning the audio actually played rather than decoded.
         */
        void audio_render()
        {
            if(_audio_codec == null)
            {
                _audio_wait_ms = 1000;
                return;
            }
            
            // Asks the loop to sleep until about 60 ms of audio remain: with 200 ms buffered it
            // suggests 140 ms.
            _audio_wait_ms = LiveSdk.native_playback_buffered(_audio_player)-60;
            if(_audio_codec_state != 0)
            {
                long pts = LiveSdk.native_playback_timestamp(_audio_player);
                
                Source_File2.this.update_pos(pts);

                int idx = codec_dequeueOutput(_audio_codec);
                if(idx >= 0)
                {
                    _audio_codec_state = 2;
                    // Assumes 16-bit PCM, so 4096 bytes of stereo output make 4096 / (2 * 2) =
                    // 1024 samples.
                    int samples = _buffer_info.size / (_audio_channels * 2);
                    play_wave(_audio_codec.getOutputBuffer(idx), samples,
                            _audio_rate, _audio_channels, _buffer_info.presentationTimeUs / 1000, _parent.volume);
                    _audio_codec.releaseOutputBuffer(idx, false);
                }
                else if(idx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
                {
                    MediaFormat format = _audio_codec.getOutputFormat();
                    // Later buffers use the new rate and channel count when computing samples and
                    // flags.
                    _audio_rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    _audio_channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
 
                    Log.w("debug", String.format("Audio Format: %d/%d", _audio_rate, _audio_channels));
                }
            }
        }
        
        /**
         * Uses a zero timeout and never blocks; a thrown exception marks the video decoder failed
         * and returns -1, the same value as MediaCodec.INFO_TRY_AGAIN_LATER.
         */
        int codec_dequeueOutput(MediaCodec codec)
        {
            try 
            {
                return codec.dequeueOutputBuffer(_buffer_info, 0);
            } 
            catch (Exception e) 
            {
                _video_codec_state = -1;
                e.printStackTrace();
                return -1;
            }
        }
        
        /**
         * Zero timeout as well; any failure marks the video decoder for reset by seek().
         */
        int codec_dequeueInput(MediaCodec codec)
        {
            try 
            {
                return codec.dequeueInputBuffer(0);
            } 
            catch (Exception e) 
            {
                this._video_codec_state = -1;
                e.printStackTrace();
                return -1;
            }
        }
        
        /**
         * Holds at most one decoded frame and renders it when its pts distance from the previous
         * frame, plus the sync offset, has passed on the clock.
         */
        void video_render()
        {
            if(_video_codec == null)
            {
                _video_wait_ms = 1000;
                return;
            }
            
            this._video_wait_ms = 0;
            // Nothing is dequeued until the first sample has been fed since start, flush or reset.
            if(_video_codec_state == 0)
                return;
            
            if(_video_output == -1)
            {
                int idx = codec_dequeueOutput(_video_codec);
                if(idx < 0)
                {
                    if(idx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
                    {
                        MediaFormat format = _video_codec.getOutputFormat();
                        width = format.getInteger(MediaFormat.KEY_WIDTH);
                        height = format.getInteger(MediaFormat.KEY_HEIGHT);
                        Log.w("debug", String.format("Video Format: %dx%d", width, height));
                    }
                    else
                    {
                        // No output yet, so the video path asks to be polled again in about 10 ms.
                        this._video_wait_ms = 10;
                    }
                    return;
                }
                
                _video_codec_state = 2;
                // Empty output buffers are returned to the decoder without being shown and without
                // moving the position.
                if(_buffer_info.size < 1)
                {
                    _video_codec.releaseOutputBuffer(idx, false);
                    return;
                }
                
                _video_output = idx;
                _video_timestamp = _buffer_info.presentationTimeUs / 1000;
                Source_File2.this.update_pos(_video_timestamp);
            }

            long clock = LiveSdk.clock_ms();
            long delta = clock - _video_render_clock;
            
            // hold the frame until its pts distance (plus a/v sync offset) has elapsed
            if( delta >= 0 
                    && delta < 1000 
                    && _video_render_clock != 0 )
            {
                // Previous frame pts 1000 shown at clock 50000, this pts 1040, sync 3: target 43,
                // so at 50020 the wait is 23 ms. Pacing is skipped for the first frame, or when
                // the clock went back or a second or more passed, and the frame is shown at once.
                long target = _video_timestamp - _video_render_timestamp + _video_render_sync;
                if(delta < target)
                {
                    _video_wait_ms = (int) (target - delta);
                    return;
                }
            }
            try 
            {
                // Rendering to the surface is what later fires onFrameAvailable on the outer
                // object.
                _video_codec.releaseOutputBuffer(_video_output, true);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                this._video_codec_state = -1;
            }
            
            _video_output = -1;

            _video_render_timestamp = _video_timestamp;
            _video_render_clock = clock;
            update_sync();
        }
        
        int audio_buffered()
        {
            return LiveSdk.native_playback_buffered(_audio_player);
        }
        
        /**
         * Moves the sync offset one ms toward a tenth of the video-minus-audio pts gap, clamped to
         * ±20: video 1300 against audio 1000 gives 30, clamped to 20, so an offset of 0 becomes 1.
         */
        void update_sync()
        {
            if(_audio_player == 0) 
                return;
            
            final int TOLERANCE = 10;
            final int MAX_SYNC_OFFSET = 20;
            
            // With almost no audio queued the audio timestamp is not used, and pacing falls back
            // to pts alone.
            if(audio_buffered() < TOLERANCE)
            {
                _video_render_sync = 0;
                return;
            }
            
            long pts = LiveSdk.native_playback_timestamp(_audio_player);
            int av_dela = (int)((_video_timestamp - pts)/10);
            if(av_dela < -MAX_SYNC_OFFSET) av_dela = -MAX_SYNC_OFFSET;
            if(av_dela > MAX_SYNC_OFFSET)  av_dela = MAX_SYNC_OFFSET;
            
            if(_video_render_sync < av_dela)
                ++_video_render_sync;
            else if(_video_render_sync > av_dela) 
                --_video_render_sync;
        }
        
        /**
         * Feeds at most one sample per loop, and only while playing; if no decoder input buffer is
         * free, the same sample is retried on the next pass.
         */
        void advance()
        {
            if(_eof) return;
            if(Source_File2.this._state != 2 )
                return;

            int track = _extractor.getSampleTrackIndex();
            MediaCodec codec = null;
            if(track == _audio_track)
                codec = _audio_codec;
            else if(track == _video_track) 
            {
                codec = _video_codec;
                // A video sample is held back while a decoded frame still waits, which also holds
                // back any audio behind it in the extractor.
                if(_video_output >= 0)
                    return;
            }
            
            // Samples of a track without a decoder are skipped by the advance below.
            if(codec != null)
            {
                int index = codec_dequeueInput(codec);
                if(index < 0)
                    return;
                
                ByteBuffer buffer = codec.getInputBuffer(index);
                int len = _extractor.readSampleData(buffer, 0);
                try 
                {
                    codec.queueInputBuffer(index, 0, len, _extractor.getSampleTime(), 0);
                } 
                catch (Exception e) 
                {
                    this._video_codec_state = -1;
                    e.printStackTrace();
                    return;
                }

                if(track == _audio_track)
                {
                    if(_audio_codec_state == 0)
                        _audio_codec_state = 1;
                }
                else
                {
                    if(_video_codec_state == 0)
                        _video_codec_state = 1;
                }
            }
            
            // MediaExtractor.advance returns false once no samples remain.
            if(!_extractor.advance())
                _eof = true;
        }
    }
    
    private Handler     _handler;
    final int MSG_CREATE = 1;
    final int MSG_DESTROY = 2;

    /**
     * Runs on the looper thread; _surface must be assigned before the renderer starts, because the
     * video decoder is configured with it.
     */
    private void createSurface()
    {
        _surfaceTex = new GL_SurfaceTex();
        _surface = new Surface(_surfaceTex.surface());
        _surfaceTex.surface().setOnFrameAvailableListener(this);
        _renderer.start();
    }

    @Override
    public boolean handleMessage(Message msg) 
    {
        if(msg.what == MSG_CREATE) 
        {
            synchronized (this)
            {
                // Skipped when the constructor already gave up and released this object.
                if(_renderer != null)
                    createSurface();
                // Wakes the constructor blocked in wait.
                this.notify();
            }
        } 
        else if( msg.what == MSG_DESTROY )
        {
            if( _surface != null )
            {
                _surface.release();
                _surface = null;
            }
            
            if( _surfaceTex != null )
            {
                _surfaceTex.release();
                _surfaceTex = null;
                // Hands the parent null so it stops using the released texture.
                this._parent.on_update(null);
            }
        }
        
        return true;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) 
    {
        if(this._surfaceTex == null)
            return;
        
        // The size and the callback to the parent happen only when update reports true; width and
        // height follow the video decoder's output format changes.
        if(_surfaceTex.update())
        {
            // Read once: release() on another thread may null the field.
            Renderer renderer = _renderer;
            if(renderer != null)
            {
                _surfaceTex.setSize(renderer.width, renderer.height);
                this._parent.on_update(_surfaceTex);
            }
        }
    }
}
