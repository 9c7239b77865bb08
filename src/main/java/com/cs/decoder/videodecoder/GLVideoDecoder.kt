/*
 * Turns each decoded video frame into a JPEG file by way of OpenGL. createSurface must run first:
 * it clears any earlier GL state, makes an EGL pbuffer context of the output size current, builds
 * the shader program and an external texture, and returns a Surface over a SurfaceTexture. Each
 * render call then pushes one codec buffer to that Surface and waits until the SurfaceTexture
 * listener, on its own HandlerThread, flags the frame under frameLock. It then draws the texture
 * into the pbuffer and reads the pixels back. Both release and the next createSurface tear the GL
 * objects down through releaseGl.
 */
package com.cs.decoder.videodecoder

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.os.HandlerThread
import android.os.Handler
import android.view.Surface
import app.frame.DecodedFrame
import com.cs.decoder.MsgException
import com.cs.decoder.VideoFrameOptions
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Lets the decoder render each frame into a SurfaceTexture and draws it into an off-screen EGL
 * surface of the output size, so the frame comes out scaled and already turned by the video's
 * rotation. The EGL context lives on the decoding thread, which creates the surface and renders.
 */
class GLVideoDecoder(dataSource: String) : BaseVideoDecoder(dataSource) {
    private var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
    private var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    private var callbackThread: HandlerThread? = null
    private var textureId = 0
    private var program = 0
    private var outWidth = 0
    private var outHeight = 0
    /**
     * Guards frameAvailable, which the listener on callbackThread sets and render clears, so each
     * render call uses up one signalled frame.
     */
    private val frameLock = Object()
    private var frameAvailable = false
    /**
     * Filled from the SurfaceTexture for every frame and applied to the texture coordinates in the
     * vertex shader.
     */
    private val texMatrix = FloatArray(16)

    /**
     * Four vertices of x, y, s, t each, drawn as a triangle strip that covers the whole viewport;
     * clip corner (-1, -1) samples texture (0, 0) and (1, 1) samples (1, 1).
     */
    private val vertices: FloatBuffer = floatBuffer(
        floatArrayOf(-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f)
    )

    override fun createSurface(optionsVideo: VideoFrameOptions): Surface? {
        // Clears the GL objects left by an earlier call so they are not leaked or left current.
        releaseGl()
        val size = optionsVideo.rotateSize()
        outWidth = size.width
        outHeight = size.height
        // Runs before the program and texture are created, since those GL calls need a current
        // context.
        setupEgl(outWidth, outHeight)
        program = buildProgram()
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        textureId = textures[0]
        // SurfaceTexture frames are bound as an external OES texture, which allows only
        // clamp-to-edge wrapping.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        // The listener runs on this thread, not on the one calling render, because render blocks
        // on frameLock and a listener queued behind it could not set the flag before the timeout.
        val thread = HandlerThread("GLVideoDecoder")
        thread.start()
        callbackThread = thread
        val texture = SurfaceTexture(textureId)
        texture.setOnFrameAvailableListener({
            synchronized(frameLock) {
                frameAvailable = true
                frameLock.notifyAll()
            }
        }, Handler(thread.looper))
        surfaceTexture = texture
        // The codec renders into this Surface when render releases a buffer with render set to
        // true.
        surface = Surface(texture)
        return surface
    }

    override fun render(
        optionsVideo: VideoFrameOptions,
        outputIndex: Int, frameIndex: Int, timestamp: Long
    ): DecodedFrame? {
        // Rendering to the Surface is asynchronous; the frame only shows up later through the
        // frame-available listener.
        decoder.releaseOutputBuffer(outputIndex, true)
        synchronized(frameLock) {
            // Waits at most 2500 ms in all: the time left is recomputed after each wake-up, so a
            // wake-up without a frame at 1000 ms waits only 1500 ms more, and a timeout returns
            // null without drawing.
            val end = System.currentTimeMillis() + 2500
            while (!frameAvailable) {
                val left = end - System.currentTimeMillis()
                if (left <= 0) {
                    return null
                }
                frameLock.wait(left)
            }
            // Cleared under the lock so the next call waits for a new frame instead of reusing
            // this signal.
            frameAvailable = false
        }
        // Null once releaseGl has run, in which case no frame is produced.
        val texture = surfaceTexture ?: return null
        // Latches the newest frame into textureId; this needs the EGL context made current in
        // setupEgl, on the thread that holds it.
        texture.updateTexImage()
        texture.getTransformMatrix(texMatrix)
        drawFrame()
        // The pixels go to a JPEG at quality 90 in tempFile(timestamp), and the bitmap is recycled
        // once written, so the returned frame refers only to the file path.
        val bitmap = readPixels()
        val file = tempFile(timestamp)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        bitmap.recycle()
        return FileCacheGifFrame(
            file.absolutePath, frameIndex, timestamp, null,
            optionsVideo.gifDurationMs.toInt()
        )
    }

    /**
     * Takes the default display, picks one RGBA8888 config that supports ES 2 and pbuffers,
     * creates an ES 2 context and a pbuffer of the output size, and makes both current; failures
     * to initialise, choose a config or make current throw MsgException.
     */
    private fun setupEgl(width: Int, height: Int) {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw MsgException("EGL初始化失败")
        }
        val attribs = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        // Only one config is asked for; count[0] of 0 means that no config matched the attributes.
        if (!EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw MsgException("EGL配置失败")
        }
        eglContext = EGL14.eglCreateContext(
            eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
        )
        eglSurface = EGL14.eglCreatePbufferSurface(
            eglDisplay, configs[0],
            intArrayOf(EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE), 0
        )
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw MsgException("EGL绑定失败")
        }
    }

    /**
     * The vertex shader passes positions through and transforms each texture coordinate by
     * uTexMatrix; the fragment shader samples the external texture at that point.
     */
    private fun buildProgram(): Int {
        val vertex = """
            uniform mat4 uTexMatrix;
            attribute vec4 aPosition;
            attribute vec4 aTexCoord;
            varying vec2 vTexCoord;
            void main() {
                gl_Position = aPosition;
                vTexCoord = (uTexMatrix * aTexCoord).xy;
            }
        """.trimIndent()
        val fragment = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            varying vec2 vTexCoord;
            uniform samplerExternalOES sTexture;
            void main() {
                gl_FragColor = texture2D(sTexture, vTexCoord);
            }
        """.trimIndent()
        val p = GLES20.glCreateProgram()
        GLES20.glAttachShader(p, compile(GLES20.GL_VERTEX_SHADER, vertex))
        GLES20.glAttachShader(p, compile(GLES20.GL_FRAGMENT_SHADER, fragment))
        GLES20.glLinkProgram(p)
        return p
    }

    private fun compile(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }

    private fun drawFrame() {
        // The viewport matches the pbuffer size, so the whole frame is stretched to outWidth by
        // outHeight.
        GLES20.glViewport(0, 0, outWidth, outHeight)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glUseProgram(program)
        // sTexture is never set, so it keeps its default unit 0, which is why the texture is bound
        // on GL_TEXTURE0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0)
        val position = GLES20.glGetAttribLocation(program, "aPosition")
        val texCoord = GLES20.glGetAttribLocation(program, "aTexCoord")
        // Both attributes read the same interleaved buffer with a stride of 16 bytes (four
        // floats): position 0 starts the x, y pairs and position 2 the s, t pairs.
        vertices.position(0)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(position)
        vertices.position(2)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(texCoord)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        // Blocks until drawing is done so that glReadPixels sees the finished frame.
        GLES20.glFinish()
    }

    /**
     * GL rows start at the bottom, so the read image is flipped upright.
     */
    private fun readPixels(): Bitmap {
        // Four bytes per RGBA pixel; for example, 480 by 270 needs 518,400 bytes.
        val buffer = ByteBuffer.allocateDirect(outWidth * outHeight * 4).order(ByteOrder.nativeOrder())
        GLES20.glReadPixels(0, 0, outWidth, outHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        buffer.rewind()
        val raw = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        raw.copyPixelsFromBuffer(buffer)
        val flip = Matrix()
        // Scaling y by -1 mirrors the rows; createBitmap can hand back the same object, so raw is
        // recycled only when a new bitmap was made.
        flip.preScale(1f, -1f)
        val upright = Bitmap.createBitmap(raw, 0, 0, outWidth, outHeight, flip, false)
        if (upright != raw) raw.recycle()
        return upright
    }

    /**
     * Works on any state, including when nothing is set up yet. The Surface and SurfaceTexture go
     * first, then the callback thread, and the context is unbound before its surface and context
     * are destroyed.
     */
    private fun releaseGl() {
        surface?.release()
        surface = null
        surfaceTexture?.release()
        surfaceTexture = null
        callbackThread?.quitSafely()
        callbackThread = null
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(eglDisplay, eglSurface)
            if (eglContext != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(eglDisplay, eglContext)
            EGL14.eglReleaseThread()
        }
        // Reset so that a second call skips the EGL teardown and createSurface starts from an
        // empty state.
        eglDisplay = EGL14.EGL_NO_DISPLAY
        eglContext = EGL14.EGL_NO_CONTEXT
        eglSurface = EGL14.EGL_NO_SURFACE
    }

    override fun release() {
        super.release()
        releaseGl()
    }

    private fun floatBuffer(values: FloatArray): FloatBuffer {
        // glVertexAttribPointer needs a direct buffer in native byte order; position 0 leaves it
        // ready to read.
        val buffer = ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        buffer.put(values)
        buffer.position(0)
        return buffer
    }
}
