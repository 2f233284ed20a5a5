// Stand-in for kotlin-reflect's JVM method signature key built by ValueFactory.signatureOf.
package app.internal.dispatch

import names.Identifier

class MethodSignatureKey(classInternalName: String, name: Identifier, parameters: String, returnType: String)
