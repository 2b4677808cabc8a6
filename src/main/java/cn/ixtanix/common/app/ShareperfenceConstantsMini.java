package cn.ixtanix.common.app;

/**
 * Marks the stores of damai preferences (DamaiShareperfenceMini and its kin).
 */
public interface ShareperfenceConstantsMini {
}
