package zd

// Stand-ins for two unidentified obfuscated classes (no public form known), the element types of
// pairs.Pair.
class x_2
class z_2
