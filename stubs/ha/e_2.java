// Stand-in for an obfuscated library singleton holder that ModuleProvider's store indices read (no caller reaches it).
package ha;

public class e_2 {
    public static ea.g_2 b_3;
}
