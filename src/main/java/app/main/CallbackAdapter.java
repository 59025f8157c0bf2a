package app.main;

/**
 * Both type values forward obj unchanged to callback.h. The switch branches are identical.
 */
public final class CallbackAdapter implements t6.f_2 {
    public final int type;
    public final ra.c_2 callback;

    public CallbackAdapter(int type, UpdateResultHandler callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void e(Object obj) {
        switch (type) {
            case 0:
                g7.k_2.o(callback, "$tmp0");
                callback.h(obj);
                break;
            default:
                g7.k_2.o(callback, "$tmp0");
                callback.h(obj);
        }
    }
}
