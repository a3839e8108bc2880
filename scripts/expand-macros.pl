#!/usr/bin/perl
# Expands the <macro> resources of a res folder (material >= 1.7) for aapt v1, which has none:
# each "@macro/NAME" becomes the macro's value, and the <macro> elements are dropped.
use strict;
use warnings;
use File::Find;

my $res = shift or die "usage: expand-macros.pl <res dir>\n";
my (%macros, @files);
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
for my $file (@files) {
    open my $in, '<', $file or die "$file: $!";
    local $/;
    my $text = <$in>;
    close $in;
    while ($text =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macros{$1} = $2; }
}
exit 0 unless %macros;
for my $file (@files) {
    open my $in, '<', $file or die "$file: $!";
    local $/;
    my $text = <$in>;
    close $in;
    my $old = $text;
    $text =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
    for (1 .. 5) { # a macro's value may name another macro
        last unless $text =~ s{\@macro/([\w.]+)}{exists $macros{$1} ? $macros{$1} : "\@macro/$1"}ge;
    }
    next if $text eq $old;
    open my $out, '>', $file or die "$file: $!";
    print $out $text;
    close $out;
}
