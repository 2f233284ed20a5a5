// Stand-in for kotlin-reflect's renamed annotation descriptor.
package t7

interface c_2
