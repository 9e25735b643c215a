package app.translate.service;

import aa.c1_2;
import aa.e0_2;
import aa.i_2;
import aa.r_2;
import aa.v_2;
import aa.z0_2;

import fa.o_2;

import k9.f_2;

public final class WordService implements v_2 {
    public final v_2 delegate;

    /**
     * Eager singleton: the delegate is built once when the class loads, and e() only forwards to
     * it.
     */
    public static final WordService instance = new WordService();

    public WordService() {
        i_2 accept = d.a_2.a(null, 1);
        r_2 logLevel = e0_2.a;
        c1_2 builderModifier = o_2.a;

        f_2 httpClientInterface = f_2.b_2.a_2.d((z0_2) accept, builderModifier);
        this.delegate = new fa.d_2(httpClientInterface);
    }


    @Override
    public f_2 e() {
        return delegate.e();
    }


}
