package rx.permission.request

/**
 * 一次权限请求的结果。合并请求时 name 为各权限名以逗号相连，granted 为全部已授予，
 * shouldShowRationale 为任一被拒权限仍可再次询问。
 */
data class PermissionResult(
    val name: String,
    val granted: Boolean,
    val shouldShowRationale: Boolean
)
