// Stand-in for kotlin-reflect's renamed Java class model element.
package h8

interface g_2
