// Stand-in for an obfuscated library store type that ModuleProvider's store indices return.
package ea;

public interface g_2 {
}
