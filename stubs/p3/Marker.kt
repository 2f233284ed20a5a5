// Stand-in for an obfuscated library marker interface that DispatchCallback implements.
package p3

interface n_2
