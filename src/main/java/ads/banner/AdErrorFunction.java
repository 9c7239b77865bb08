/*
 * Wraps an AdError so bridge callers can read its code and message by numeric id. call turns the
 * incoming ValueSet into a SparseArray and hands it to applyFunction, which answers only those two
 * ids.
 */
package ads.banner;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.qq.e.comm.util.AdError;

public class AdErrorFunction extends AdnAdapterBaseFunction implements Bridge {

    public AdError error;

    public AdErrorFunction(AdError error) {
        this.error = error;
    }

    @Override
    public ValueSet values() {
        // No value set is exposed, so callers must read the error through call or applyFunction.
        return null;
    }

    @Override
    public <T> T applyFunction(int id, SparseArray<Object> value, Class<T> type) {
        // 40005: error code, 40006: error message
        if(40005 == id) {
            // A null error reports code 0 instead of throwing.
            return (T) Integer.valueOf(error != null ? error.getErrorCode() : 0);
        }else if(40006 == id) {
            // A null error reports an empty message.
            return error != null ? (T) error.getErrorMsg() : (T) "";
        }
        // Any other id yields null.
        return null;

    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> type) {
        return applyFunction(id, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), type);
    }

    @Override
    public SparseArray<Object> get() {
        return null;
    }

}
