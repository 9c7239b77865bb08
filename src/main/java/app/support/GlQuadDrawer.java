/*
 * Draws a texture onto a full-screen quad through a GPUImage filter, acting as a TextureRenderer.
 * The constructor fills direct float buffers with the quad's corners and its texture coordinates.
 * prepare, onSizeChanged, draw and release all pass through to the filter. prepare destroys the
 * filter's program and initializes it again, and draw initializes it first if needed.
 */
package app.support;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.egl.EglEnv;
import app.render.TextureRenderer;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * 渲染的工具类
 */
public class GlQuadDrawer implements TextureRenderer {

    /**
     * Corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
     */
    public static final float[] QUAD_VERTICES = new float[]{
            // X, Y
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };

    public float[] texCoords = new float[]{
            // X, Y
            1.0f, 0.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f
    };

    public GPUImageFilter filter;

    public final FloatBuffer vertexBuffer;

    public final FloatBuffer texCoordBuffer;


    public GlQuadDrawer(GPUImageFilter gpuEffectFilter) {
        this.filter = gpuEffectFilter;
        // Four bytes per float, in native byte order so OpenGL reads the values as written;
        // position(0) rewinds the buffer so drawing reads from its start.
        vertexBuffer = ByteBuffer.allocateDirect(QUAD_VERTICES.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        vertexBuffer.put(QUAD_VERTICES).position(0);

        // Flip the horizontal texture coordinates.
        texCoords = new float[]{zeroToOne(texCoords[0]), texCoords[1],
                zeroToOne(texCoords[2]), texCoords[3],
                zeroToOne(texCoords[4]), texCoords[5],
                zeroToOne(texCoords[6]), texCoords[7]
        };

        // 给纹理分配内存等信息
        texCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // After the flip the pairs are (0,0), (1,0), (0,1), (1,1), so each vertex gets the texture
        // corner in the same position.
        texCoordBuffer.put(texCoords).position(0);
    }

    /**
     * 准备渲染
     */
    @Override
    public void prepare() {
        //初始化着色器程序
        filter.destroy();
        filter.ifNeedInit();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        filter.onOutputSizeChanged(width, height);
    }

    @Override
    public void draw(int textureId, EglEnv eglEnv) {
        filter.ifNeedInit();
        filter.onDraw(textureId, vertexBuffer, texCoordBuffer);
    }

    @Override
    public void release() {
        filter.destroy();
    }

    /**
     * Maps 0 to 1 and any other value to 0, so it flips only coordinates that are exactly 0 or 1.
     */
    public static float zeroToOne(float value) {
        return value == 0f ? 1f : 0f;
    }
}
