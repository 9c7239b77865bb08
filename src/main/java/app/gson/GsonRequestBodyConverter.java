/*
 * Turns a value into a JSON request body. The type adapter writes the value through a
 * Gson-configured JsonWriter into an in-memory okio Buffer as UTF-8, and those bytes become the
 * body, tagged application/json.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import com.google.gson.TypeAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the JsonWriter and the OutputStreamWriter under it; reading the buffer
        // before this could miss characters still held in the writers.
        jsonWriter.close();
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
