// Stand-in for kotlin-reflect's renamed Java model: a Java class (q, with its fq name) and a Java class entry (w_2).
package y7

import names.QualifiedName

interface w_2

interface q : h8.g_2 {
    fun d(): QualifiedName
}
