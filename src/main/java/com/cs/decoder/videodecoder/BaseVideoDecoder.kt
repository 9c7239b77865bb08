/*
 * Decodes video frames between a start and end time with MediaCodec on one background thread and
 * passes each produced frame to a FrameListener on the main thread. Construction reads the track
 * format through VideoAnalyze and creates a decoder for its mime type. It marks init as successful
 * only if the codec supports flexible YUV420. getFrames submits a DecoderFramesCallable, which
 * configures the codec with the subclass's surface, seeks the extractor, and then alternates
 * between feeding samples and draining output. Subclasses supply createSurface and render, which
 * turn an output buffer into a DecodedFrame. A nested cached-frame type reloads frames from image
 * files in a per-source temp directory and deletes those files on release.
 */
package com.cs.decoder.videodecoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.Surface
import app.util.FileUtils2
import app.util2.AppUtils
import com.cs.decoder.Decoder
import com.cs.decoder.FrameListener
import com.cs.decoder.MsgException
import com.cs.decoder.VideoFrameOptions
import com.cs.decoder.videodecoder.function.getMime
import com.cs.decoder.videodecoder.function.isSupportColorFormat
import com.cs.decoder.videodecoder.inner.VideoAnalyze
import util.BitmapRecycler
import java.io.File
import java.util.concurrent.Executors
import framecache.CachedFrame
import app.frame.DecodedFrame

abstract class BaseVideoDecoder(private val dataSource: String)
    : Decoder<MediaFormat>{
    private val TAG =javaClass.name

    var mainHandler = Handler(Looper.getMainLooper())

    val videoAnalyze: VideoAnalyze by lazy {
        VideoAnalyze(dataSource)
    }

    private val info: MediaCodec.BufferInfo by lazy {
        MediaCodec.BufferInfo()
    }
    /**
     * Stays false when the codec lacks flexible YUV420; in that case getFrames reports failure at
     * once instead of submitting work.
     */
    private var initSuccess: Boolean = false

    /**
     * Created in init, and already released there when the color format is unsupported.
     */
    val decoder: MediaCodec
    private var isStarted = false
    private val defDecoderColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
    /**
     * Each run holds this lock for the whole decode, so only one decode uses the shared codec and
     * extractor at a time.
     */
    val lock = Any()

    private var decoding=false;


    /**
     * MediaCodec dequeue timeouts are in microseconds, so this waits up to 0.2 s per call.
     */
    private val DEF_TIME_OUT = 200000L // 超时时间

    /**
     * reset comes before configure so the same codec can be reconfigured for every getFrames call.
     * Exceptions are rethrown to run, which reports them through listener.fail.
     */
    @Synchronized
    private fun prepareCodec(options: VideoFrameOptions) {
        try {
            decoder.reset()
            decoder.configure(videoAnalyze.getMediaFormat(), createSurface(options), null, 0)
            decoder.start()
            isStarted = true
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    abstract fun createSurface(optionsVideo: VideoFrameOptions): Surface?

    abstract fun render(optionsVideo: VideoFrameOptions,
                              outputIndex: Int, frameIndex: Int,timestamp:Long):DecodedFrame?


    /**
     * 判断MediaFormat的color-format是否支持
     */
    init{
        Log.e("Decoder---------","create ${this}")
        Log.e(TAG,"create ${TAG}")
        val mediaFormat=videoAnalyze.getMediaFormat()
        // The !! throws if the track format carries no mime type.
        decoder=MediaCodec.createDecoderByType(getMime(mediaFormat)!!)
        val codecInfo = decoder.codecInfo.getCapabilitiesForType(getMime(mediaFormat))
        // The color format is written into the shared MediaFormat only when the codec supports it,
        // and prepareCodec later configures the codec with that same format.
        if (isSupportColorFormat(codecInfo, defDecoderColorFormat)) {
            mediaFormat.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                defDecoderColorFormat
            )//设置默认color format
            initSuccess = true
        } else {
            initSuccess = false
            decoder.release()

        }
    }

    override fun getFrames(optionsVideo: VideoFrameOptions, l: FrameListener):Boolean {
        if(!initSuccess){
            l.fail(MsgException("不支持的视频格式"))
            return false
        }
        // The executor is single-threaded, so requests are decoded in submission order.
        thread.submit(DecoderFramesCallable(optionsVideo, l))
        return true
    }


    /**
     * Directories are keyed by dataSource.hashCode(), so two sources with equal hash codes share
     * one directory.
     */
    fun getTempCacheDir(): File{
        val cacheDir=FileUtils2.getOrCreateDir(
                FileUtils2.getStorageDir(AppUtils.getAppContext()),
                "gif_core_frames"
        )
            return FileUtils2.getOrCreateDir(
                cacheDir,
                "${dataSource.hashCode()}"
            )
    }




    /**
     * Files are named by timestamp in microseconds, e.g. 1500000 gives 1500000.jpg.
     */
    fun tempFile(timeUs:Long):File{
        val tempFile=  File(getTempCacheDir(),"${timeUs}.jpg");
        if (tempFile != null && tempFile.parentFile?.exists() == false) {
            tempFile.parentFile?.mkdirs()
        }
        return tempFile
    }

    inner class DecoderFramesCallable(private val optionsVideo: VideoFrameOptions,private val listener:FrameListener)
        :Runnable{
        /**
         * Counts delivered frames. It is passed to render as the frame index and reported to
         * complete at the end.
         */
        var bitmapIndex=0
        var readStartTime=System.currentTimeMillis()
        var readTotalTime=0L
        /**
         * Timestamp of the last rendered frame, used to space frames by decodeDurationUs.
         */
        var lastFrameTimeUs=Long.MIN_VALUE


        override fun run() {
            synchronized(lock) {
                Log.e("error", "listener:" + listener)
                try {
                    while (decoding==true){
                        (lock as java.lang.Object).wait()
                    }
                    decoding=true;
                    decode()
                }catch (e:Throwable){
                    e.printStackTrace()
                    runmain {
                        listener.fail(e)
                        Log.e("error", "-----------------------error")
                    }
                }finally {
                    decoding=false;
                    runmain {
                        listener.complete(bitmapIndex)
                    }

                }
            }

        }
        fun decode() {
            prepareCodec(optionsVideo)
            // Example: startUs 1,000,000 and decodeDurationUs 100,000 give 900,000, so the first
            // frame at or after 1,000,000 qualifies.
            lastFrameTimeUs=optionsVideo.startUs-optionsVideo.decodeDurationUs
            // Decoding must start at a sync frame. Frames between that frame and startUs are
            // decoded but dropped by the needRender test.
            videoAnalyze.getMediaExtractor().seekTo(optionsVideo.startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            var inputDone=false
            var outputDone=false
            // Input feeding stops once end of stream is queued, while output keeps draining until
            // tryDecode reports the end.
            while (!outputDone) {
                if (!inputDone) {
                    inputDone=read()
                }
                outputDone=tryDecode()
            }
        }

        fun read():Boolean{
            // A negative id means no input buffer freed up within the timeout, so read returns
            // false and is retried on the next loop.
            val inputID = decoder.dequeueInputBuffer(DEF_TIME_OUT)
            val inputBuffer = if (inputID >= 0) decoder.getInputBuffer(inputID) else null
            Log.e(TAG,"read inputBufferId = $inputID")
            inputBuffer?.let {
                val readSampleSize = videoAnalyze.getMediaExtractor().readSampleData(it, 0)

                val curTime=SystemClock.elapsedRealtime()
                Log.e(TAG, "read time:${curTime-readStartTime}")
                readStartTime=curTime
                Log.e(TAG,"read size = $readSampleSize")
                // A negative size means no samples remain. An empty end-of-stream buffer is
                // queued, and true stops further reads.
                if (readSampleSize < 0) {
                    decoder.queueInputBuffer(
                        inputID, 0, 0, 0,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM
                    )
                    Log.e(TAG,"read end")
                    return true
                }else{
                    // The extractor's sample time becomes the presentation time that tryDecode
                    // compares with startUs and endUs.
                    val sampleTime = videoAnalyze.getMediaExtractor().getSampleTime()
                    decoder.queueInputBuffer(inputID,0,readSampleSize,sampleTime,0)
                    val curTime1=SystemClock.elapsedRealtime()
                    Log.e(TAG, "queque time:${curTime1-curTime}")
                    videoAnalyze.getMediaExtractor().advance()
                }
            }
            return false
        }

        /**
         * 1.先解码
         * 2.再合成bitmap
         */
        fun tryDecode():Boolean {
            // Negative indices are status codes. A format change is only logged, and false keeps
            // the decode loop running.
            var outputIndex = decoder.dequeueOutputBuffer(info, DEF_TIME_OUT)
            if (outputIndex < 0) {
                when (outputIndex) {
                    MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        val newFormat = decoder.getOutputFormat()
                        Log.d(TAG, "decoder output format changed: $newFormat")
                    }
                    MediaCodec.INFO_TRY_AGAIN_LATER -> {
                    }
                }
                return false
            } else {
                //读取完成标志，结束循环
                var endStream=((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)||optionsVideo.endUs<=info.presentationTimeUs
                var needRender=false;
                if (info.size != 0) {
                    // Example: with last 1,000,000 and decodeDurationUs 100,000, a frame at
                    // 1,066,000 is skipped and one at 1,100,000 is rendered.
                    needRender=info.presentationTimeUs<optionsVideo.endUs&&info.presentationTimeUs>=(lastFrameTimeUs+optionsVideo.decodeDurationUs);
                }
                if(!needRender){
                    // Skipped buffers are returned to the codec without being rendered to the
                    // surface.
                    decoder.releaseOutputBuffer(outputIndex, false)
                    return endStream
                }

                // If render returns null, the count and lastFrameTimeUs stay unchanged, so the
                // next frame is still eligible.
                var decodedFrame=render(optionsVideo,outputIndex,bitmapIndex,info.presentationTimeUs);
                decodedFrame?.let {
                    bitmapIndex++
                    lastFrameTimeUs=info.presentationTimeUs
                    // Decoding also stops once requireFrameCount frames have been delivered.
                    endStream=endStream||bitmapIndex>=optionsVideo.requireFrameCount
                    runmain {
                        Log.e(
                                "VideoDecoder",
                                """解码完成第${it.info().frameIndex}, bitmap=$it"""
                            )
                        listener.success(it)
                    }

                }
                return endStream
            }
        }


    }

    class FileCacheGifFrame(source:String, index: Int,timeUs:Long, val size:Size?, extra:Int):CachedFrame(source,index,timeUs,extra){
        override fun genBitmap(): Bitmap {
            // A bounds-only decode fills outWidth and outHeight for
            // BitmapRecycler.calculateInSampleSize. The second decode reuses the same options
            // object as that call left it.
            if(size!=null){
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(source, options)
                BitmapRecycler.calculateInSampleSize(
                    options,
                    size.width,size.height)
                var returnImage=  BitmapFactory.decodeFile(source, options)
                // Any result still larger than size in either dimension is scaled to exactly size,
                // which can change its aspect ratio, and the original is recycled.
                if(returnImage!=null&&(returnImage.width>size.width||returnImage.height>size.height)){
                    val sizeImage= Bitmap.createScaledBitmap(returnImage, size.width, size.height,true)
                    returnImage.recycle()
                    returnImage=sizeImage
                }
                return returnImage!!
            }else{
                return  BitmapFactory.decodeFile(source)!!
            }
        }

        /**
         * Deletes this frame's file, then deletes the parent directory when list() is null or
         * empty.
         */
        override fun releaseSource(){
            super.releaseSource()
            var cacheFile= File(source)

            if(cacheFile.exists()==true){
                cacheFile.delete()
            }

            //如果父路径中没有再有文件，那么将父路径删除
            if(cacheFile.parentFile?.list()==null
                ||cacheFile.parentFile?.list()?.size==0
            ){
                cacheFile.parentFile?.delete()
            }
        }
    }





    /**
     * Releases the codec, the extractor and the executor. Touching thread here creates the
     * executor if it was never used.
     */
    override fun release() {
        decoder?.release()
        videoAnalyze?.release()
        thread?.shutdown()
        Log.e("c", "release ${this}")
    }

    /**
     * Posts to the main looper, so listener callbacks run on the UI thread in the order they were
     * posted.
     */
    fun runmain(f:()->Unit){
        mainHandler.post (f)
    }

    private val thread by lazy {
        Executors.newSingleThreadExecutor();
    }

    /**
     * Returns the track format, including any color format set in init.
     */
    override val souceInfo: MediaFormat
        get() = videoAnalyze.getMediaFormat()
}
