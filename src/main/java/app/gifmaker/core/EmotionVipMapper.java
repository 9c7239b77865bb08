/*
 * Rx function that sets VIP flags through EmotionRepository.markVipEmotions, which edits the beans
 * in place, and returns the same list.
 */
package app.gifmaker.core;

import java.util.List;

public class EmotionVipMapper implements io.reactivex.functions.Function {

    private final EmotionRepository repository;

    public EmotionVipMapper(EmotionRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object obj) {

        List list = (List) obj;
        repository.markVipEmotions(list);
        return list;
    }
}
