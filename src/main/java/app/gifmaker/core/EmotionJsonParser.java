package app.gifmaker.core;

import com.google.gson.Gson;

import java.util.List;

public class EmotionJsonParser implements io.reactivex.functions.Function {

    private final EmotionRepository repository;

    public EmotionJsonParser(EmotionRepository repository) {

        this.repository = repository;
    }

    @Override
    public Object apply(Object obj) {

        String json = (String) obj;
        // Builds a new Gson per call. The target type comes from EmotionListType, which yields a
        // List of EmotionBean.
        return (List) (new Gson()).fromJson(json, new EmotionListType(repository).getType());
    }
}
