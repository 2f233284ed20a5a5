// Stand-in for the InMobi SDK's ad meta info and request status types.
package com.inmobi.ads

class AdMetaInfo

class InMobiAdRequestStatus
