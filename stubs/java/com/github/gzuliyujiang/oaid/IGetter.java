// Stand-in for the OAID library (com.github.gzu-liyujiang:Android_CN_OAID), which no registry
// here serves: the callback that receives the OAID or the reason it could not be read.
package com.github.gzuliyujiang.oaid;

public interface IGetter {

    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
