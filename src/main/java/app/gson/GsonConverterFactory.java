/*
 * Connects Gson to Retrofit: for every request or response body type, the type's TypeToken is
 * passed to the shared Gson's d method, and the returned JsonTypeAdapter is wrapped in a
 * request-body or response-body converter that holds the same Gson.
 */
package app.gson;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jsonadapter.JsonTypeAdapter;

import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import responses.GsonResponseBodyConverter;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    /**
     * Every converter this factory creates shares this Gson, so its settings apply to both
     * directions.
     */
    public final Gson gson;
    public GsonConverterFactory(Gson gson) {
        this.gson=gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        JsonTypeAdapter<?> adapter = this.gson.d(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(this.gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] methodAnnotations, Retrofit retrofit) {
        JsonTypeAdapter<?> adapter = this.gson.d(TypeToken.get(type));
        return new GsonResponseBodyConverter(this.gson, adapter);
    }
}
