// Stand-in for the myTarget SDK's menu action.
package com.my.target.common.menu

class MenuAction
