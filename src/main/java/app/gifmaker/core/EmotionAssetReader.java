/*
 * Rx function that takes an asset file name and returns that asset's whole text through
 * EmotionRepository.readAssetText; read failures surface as IOException.
 */
package app.gifmaker.core;

import java.io.IOException;

public class EmotionAssetReader implements io.reactivex.functions.Function {

    private final EmotionRepository repository;

    public EmotionAssetReader(EmotionRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object obj) throws IOException {
        return repository.readAssetText((String) obj);
    }
}
