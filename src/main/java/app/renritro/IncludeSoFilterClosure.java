package app.renritro;

import groovy.lang.Closure;

class IncludeSoFilterClosure extends Closure {

    public IncludeSoFilterClosure(Object _owner, Object _this) {
        super(_owner, _this);
    }

    // resolved against the closure's delegate (the file tree being configured)
    public Object doCall(Object it) {
        return invokeMethod("include", "**/libcom.maa.wspxld.so");
    }

    public Object doCall() {
        return doCall(null);
    }
}
