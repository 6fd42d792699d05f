package com.example.test.module_commonconstrution.pageChange.fragmentChange;

/**
 * Makes the fragments of the home tabs, so that each project's configuration can choose its own.
 */
public class FragmentToker {

    public interface HomeFragmentToker<T, F> {
        F getHomeFragmentNative(T moduleInfo);

        F getPersonalServiceFragment(T moduleInfo);

        F getPassCodeFragment(T moduleInfo);

        F getEnterpriseServiceFragment(T moduleInfo);

        F getMineFragment(T moduleInfo);

        F getHumorFragment(T moduleInfo);
    }

    public interface RepairFragmentToker<T, F> {
        F getRepairFragment(T object);
    }
}
